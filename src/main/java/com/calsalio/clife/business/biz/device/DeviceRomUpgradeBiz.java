/*
 * Device firmware upgrade requests sent through DeviceRomUpgradeApi: check for an upgrade, confirm
 * an upgrade, confirm a successful upgrade, and read upgrade progress. Each method wraps the
 * caller's callback in a BaseDeal and forwards that deal's listeners, the device id and the
 * requestId. The methods share no state; the caller passes the version type and version id from
 * one call to the next.
 */
package com.calsalio.clife.business.biz.device;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.DeviceUpdateModel;
import com.calsalio.clife.model.device.DeviceVersionUpgradeModel;
import com.calsalio.clife.network.api.device.DeviceRomUpgradeApi;
import com.calsalio.common.callback.ICallback;

public class DeviceRomUpgradeBiz extends BaseBiz {

	public void check(ICallback<DeviceVersionUpgradeModel> listener,String deviceId, int requestId){
		// The upgrade check result comes back as a DeviceVersionUpgradeModel.
		BaseDeal<DeviceVersionUpgradeModel> deal = new BaseDeal<DeviceVersionUpgradeModel>(listener);
		DeviceRomUpgradeApi.check(deal.getmListener(), deal.getmErrorListener(), deviceId, requestId);
	}
	public void confirmUpgrade(ICallback<String> listener,String deviceId, String deviceVersionType,String deviceVersionId, int requestId){
		BaseDeal<String> deal = new BaseDeal<String>(listener);
		// Confirming an upgrade sends both the version type and the version id for the device.
		DeviceRomUpgradeApi.confirmUpgrade(deal.getmListener(), deal.getmErrorListener(), deviceId, deviceVersionType, deviceVersionId, requestId);
	}
	public void confirmSucUpgrade(ICallback<String> listener,String deviceId, String deviceVersionType, int requestId){
		BaseDeal<String> deal = new BaseDeal<String>(listener);
		// Success is confirmed by version type only, with no version id.
		DeviceRomUpgradeApi.confirmSucUpgrade(deal.getmListener(), deal.getmErrorListener(), deviceId, deviceVersionType, requestId);
	}
	public void getUpgradeProgress(ICallback<DeviceUpdateModel> listener,String deviceId, String deviceVersionId, int requestId){
		// Progress is requested for one device and version id and comes back as a
		// DeviceUpdateModel.
		BaseDeal<DeviceUpdateModel> deal = new BaseDeal<DeviceUpdateModel>(listener);
		DeviceRomUpgradeApi.getUpgradeProgress(deal.getmListener(), deal.getmErrorListener(), deviceId, deviceVersionId, requestId);
	}
}
