// Stand-in for the MM SMS purchase SDK's listener type: told when the SDK's init has finished.
package mm.sms.purchasesdk;

public interface OnSMSPurchaseListener {

	void onInitFinish(int code);
}
