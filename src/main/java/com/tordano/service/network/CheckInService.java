/*
 * Sends two HttpTransport requests, each an ApiRequest built from a model, a PCIApiTarget and the
 * PCIState. fetchCheckInList posts the state's policyVersion as said and expects a
 * PidListResponse. submitCheckIn posts a UserProfile built from seven state fields and expects a
 * PersonIdInfo. Both are void and throw ApiException2 on a non-2xx code or on missing data.
 */
package com.tordano.service.network;

import com.tordano.beacon.BeaconConstants;
import com.tordano.service.model.PidListResponse;
import com.tordano.service.model.PersonIdInfo;
import com.tordano.service.model.SaidInfo;
import com.tordano.service.model.UserProfile;
import com.tordano.service.redux.state.PCIState;

public final class CheckInService implements BeaconConstants {

    /** 체크인 리스트 요청 & 응답 */
    public static void fetchCheckInList(PCIState state) throws ApiException2 {
        SaidInfo req = new SaidInfo();
        req.setSaid(state.policyVersion);

        // http request
        HttpTransport.getInstance();
        ApiRequest request = new ApiRequest(PCIApiTarget.PCI_3024_CHECK_IN_LIST, req, state);
        ApiResponse res = HttpTransport.sendData(request, PidListResponse.class);
        // Integer division groups codes by hundreds: 204 / 100 = 2 passes, while 404 / 100 = 4
        // throws.
        if (res.code / 100 != 2) {
            throw new ApiException2("Unsuccessful API Request", res.code);
        }
        if (res.data == null) {
            throw new ApiException2("No Data", res.code);
        }
        PidListResponse pairingRequest = (PidListResponse) res.data;

        pairingRequest.toRequest();

        String.valueOf(((PidListResponse) res.data).getPidList());
    }

    /** checkIn 데이터 서버로 전송 & 응답 */
    public static void submitCheckIn(PCIState state) throws ApiException2 {
        UserProfile profile = new UserProfile();
        // Each setter takes a different PCIState field; for example, gender comes from regionCode
        // and age from accountId.
        profile.setSaid(state.policyVersion);
        profile.setMaid(state.deviceId);
        profile.setGaid(state.sessionToken);
        profile.setPartnerCode(state.advertisingId);
        profile.setGender(state.regionCode);
        profile.setAge(state.accountId);
        profile.setRegDate(state.appKey);

        // http request
        HttpTransport.getInstance();
        ApiRequest request = new ApiRequest(PCIApiTarget.PCI_3026_DMR_CHECK_IN, profile, state);
        ApiResponse res = HttpTransport.sendData(request, PersonIdInfo.class);

        if (res.code / 100 != 2) {
            throw new ApiException2("Unsuccessful API Request", res.code);
        }

        // Runs after the status check, so a 2xx response with no body still fails and keeps its
        // original code.
        if (res.data == null) {
            throw new ApiException2("No Data", res.code);
        }
    }
}
