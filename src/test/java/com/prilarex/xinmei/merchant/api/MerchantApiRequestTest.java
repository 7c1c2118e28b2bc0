/*
 * Drives MerchantApi.getStaffMangmentList against the Backend rule's local server and records
 * which observer callback fired. Each test waits until either field is set, then checks that the
 * other stayed null, so a callback firing on the wrong path fails the test. The cases cover a
 * success envelope carrying a typed list, a failure envelope whose message is passed through
 * unchanged, and a port with nothing listening.
 */
package com.prilarex.xinmei.merchant.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The request path every screen rests on: MerchantApi -> RetrofitClient -> backend -> HttpResultObserver.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantApiRequestTest {

    private static final String PATH = "/base/employee/manage/getStoreEmployees";

    @Rule
    public Backend backend = new Backend();

    /**
     * These fields are written only by the observer's callbacks. JUnit creates a fresh instance
     * for each test method, so both fields start as null.
     */
    private BaseModel<List<StaffSummary>> success;
    private String failure;

    private final HttpResultObserver<BaseModel<List<StaffSummary>>> observer =
            new HttpResultObserver<BaseModel<List<StaffSummary>>>() {
                @Override
                protected void onSuccess(BaseModel<List<StaffSummary>> vm) {
                    success = vm;
                }

                @Override
                protected void onFailure(String error) {
                    failure = error;
                }
            };

    @Test
    public void successEnvelopeReachesOnSuccessWithTypedResult() throws Exception {
        // Two employees are answered, and only the first one has a nickname, so the size check and
        // the page-total check below both expect 2.
        backend.answer(PATH, "[{\"employeeId\":\"e1\",\"nickname\":\"小美\"},{\"employeeId\":\"e2\"}]");

        new MerchantApi(ApiUrls.apiHost).getStaffMangmentList("s1", observer);
        Backend.waitFor(() -> success != null || failure != null);

        assertNull(failure);
        assertEquals(2, success.getResult().size());
        assertEquals("小美", success.getResult().get(0).getNickname());
        assertEquals(Integer.valueOf(2), success.getPage().getTotal());
        // The store id passed in must reach the server as the only query parameter.
        assertEquals("storeId=s1", backend.requests(PATH).get(0).query);
    }

    @Test
    public void failureEnvelopeHandsRetMsgToOnFailure() throws Exception {
        backend.fail(PATH, "门店不存在");

        new MerchantApi(ApiUrls.apiHost).getStaffMangmentList("s1", observer);
        Backend.waitFor(() -> success != null || failure != null);

        assertNull(success);
        assertEquals("门店不存在", failure);
    }

    @Test
    public void unreachableServerGivesConnectionMessage() {
        // Port 1 on the loopback address has no server, so the request cannot connect and the
        // observer's connection-failure message is expected.
        new MerchantApi("http://127.0.0.1:1").getStaffMangmentList("s1", observer);
        Backend.waitFor(() -> success != null || failure != null);

        assertNull(success);
        assertTrue(failure, failure.contains("服务器连接失败"));
    }
}
