/*
 * Finds the binding classes by listing the compiled class files in the binding and databinding
 * packages, then calls each class's static inflate(LayoutInflater) through reflection with a
 * themed inflater. Failures are collected rather than thrown, so a single run names every broken
 * binding, and a scan that finds no bindings fails on its own. A second test binds an already
 * inflated root again and checks that the same view objects come back.
 */
package com.prilarex.xinmei.merchant.binding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class in the build inflates its layout and binds: a view that its bind() looks up
 * and the layout lacks, or one of another type than its cast, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme is applied so that layouts using theme attributes, such as Material
        // widgets, can inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The compiled binding classes sit next to this one in target/classes.
        File merchant = new File(ActionBarBinding.class.getClassLoader().getResource(
                "com/prilarex/xinmei/merchant/binding/ActionBarBinding.class").toURI())
                .getParentFile().getParentFile();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        // The two getParentFile steps climb from the binding folder to the merchant package
        // folder, and the binding and databinding subfolders are scanned from there.
        for (String pkg : new String[] {"binding", "databinding"}) {
            File[] files = new File(merchant, pkg).listFiles();
            // listFiles returns null when the folder does not exist, and that package is then
            // skipped.
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String name = file.getName();
                // Names containing $ belong to nested or anonymous classes, which are skipped.
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                Class<?> cls = Class.forName("com.prilarex.xinmei.merchant." + pkg + "."
                        + name.substring(0, name.length() - 6));
                // Classes in these packages that do not implement ViewBinding are skipped.
                if (!ViewBinding.class.isAssignableFrom(cls)) {
                    continue;
                }
                // If a binding lacks the one-argument inflate, getMethod throws and the whole test
                // fails at once instead of adding to the list.
                Method inflate = cls.getMethod("inflate", LayoutInflater.class);
                // A binding is counted before it is invoked, so the count in the message includes
                // the failing ones.
                checked++;
                try {
                    ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                    if (binding.getRoot() == null) {
                        failures.add(cls.getSimpleName() + ": no root");
                    }
                } catch (InvocationTargetException e) {
                    // invoke wraps whatever inflate or bind threw. The cause is what gets
                    // recorded, for example bind()'s NullPointerException naming a missing id, or
                    // a ClassCastException.
                    failures.add(cls.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        // Without this check, a scan that found nothing would pass with an empty failure list.
        assertTrue("no binding classes found", checked > 0);
        assertTrue(checked + " bindings, failing:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    @Test
    public void storeIncomeBindingBindsItsRootAgain() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.AppTheme);
        RecyclerListBinding first = RecyclerListBinding.inflate(LayoutInflater.from(context));
        // A second bind finds the month's online pay and other income where the first one did.
        RecyclerListBinding again = RecyclerListBinding.bind(first.getRoot());
        // assertSame proves that bind() found the very same view objects, not just views with
        // equal ids.
        assertSame(first.secondText, again.secondText);
        assertSame(first.thirdText, again.thirdText);
    }
}
