/*
 * Opens the business card screen with both backend paths answered and the craftsman and store ids
 * in preferences. It then waits until the card fragment shows the specialty from the card answer
 * and a drawable in its badge view from the QR answer. The last check shows that the QR request
 * carried the craftsman id as employeeId.
 */
package com.prilarex.xinmei.merchant.presenter.mine;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.ui.mine.view.business_card.BusinessCardActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.business_card.BusinessCardFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The business card page asks for the card and the QR code at once and sorts the two answers by their kind.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodePresenterTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void cardAndQrCodeBothReachThePage() throws Exception {
        // Both answers are set before the screen is built, because the page sends its requests
        // during setup.
        backend.answer("/base/employee/getEmployeeBusinessCard", "{\"id\":\"c1\",\"specialty\":\"短发\","
                + "\"hairCutPrice\":88,\"dyeHairPrice\":0,\"imageUrls\":[],\"availableBizHours\":[]}")
                .answer("/order/queued/queued/craftsmanQrcodeUrl", "\"https://qr.example/e1\"");
        PreferenceUtils.initPreferences(RuntimeEnvironment.getApplication());
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("storeId", "s1");
        BusinessCardActivity activity = Robolectric.buildActivity(BusinessCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessCardActivity.class)).setup().get();
        BusinessCardFragment card = null;
        // Takes the first BusinessCardFragment the manager holds and skips every other fragment.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BusinessCardFragment && card == null) {
                card = (BusinessCardFragment) fragment;
            }
        }
        // Copied into an effectively final local so the lambda below can use it.
        BusinessCardFragment page = card;
        Backend.waitFor(() -> page.getSkills().contains("短发")
                && ((ImageView) page.requireView().findViewById(R.id.badgeImage)).getDrawable() != null);
        assertTrue(backend.requests("/order/queued/queued/craftsmanQrcodeUrl").get(0).query.contains("employeeId=e1"));
    }
}
