package com.prilarex.xinmei.merchant.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.MerchantBackend;

/**
 * Starts the backend stand-in (stubs/backend) for one test, with an empty data folder, and stops it after. The test
 * sets the answers and reads the requests the app sent. It listens on the port of the app's setting api_host, which
 * every host name in ApiUrls starts as.
 */
public class Backend extends ExternalResource {

    private File dataDir;
    private MerchantBackend server;

    /** The port of the app's setting api_host (res/values/foundation.xml). */
    public static int port() {
        return URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_host)).getPort();
    }

    @Override
    protected void before() throws IOException {
        dataDir = Files.createTempDirectory("backend-data").toFile();
        server = new MerchantBackend(dataDir, new File(dataDir, "requests.log"));
        server.start(port());
        try {
            // The screens drop a tap that follows the last one (of any test before) within a short time.
            for (String name : new String[]{"lastClickMillis", "lastTimedClickMillis", "lastRefreshMillis"}) {
                Field last = CommonUtils.class.getDeclaredField(name);
                last.setAccessible(true);
                last.setLong(null, 0L);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Answers path (e.g. "/op/account/account/unifiedLogin") with success and this result (JSON text). */
    public Backend answer(String path, String resultJson) throws IOException {
        File file = new File(dataDir, path.replaceFirst("^/+", "") + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), resultJson.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Serves a file (an H5 bundle, an image) at path as it is. */
    public Backend serve(String path, byte[] content) throws IOException {
        File file = new File(dataDir, path.replaceFirst("^/+", ""));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return this;
    }

    /** Answers path with success:false and this retMsg. */
    public Backend fail(String path, String retMsg) throws IOException {
        JSONObject failure = new JSONObject();
        failure.put("success", false);
        failure.put("retMsg", retMsg);
        return answer(path, failure.toJSONString());
    }

    /** The requests the app sent to path, oldest first. */
    public List<MerchantBackend.Request> requests(String path) {
        List<MerchantBackend.Request> out = new ArrayList<>();
        for (MerchantBackend.Request request : server.requests()) {
            if (request.path.equals(path)) {
                out.add(request);
            }
        }
        return out;
    }

    /**
     * Runs the main looper's tasks until condition holds (answers arrive on RxJava io threads and then hop to the
     * main looper), failing after 10 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
