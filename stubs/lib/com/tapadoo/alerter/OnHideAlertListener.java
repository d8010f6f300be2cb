// Stand-in for Alerter 2.x OnHideAlertListener (com.tapadoo.alerter): called once the alert is gone.
package com.tapadoo.alerter;

public interface OnHideAlertListener {
    void onHide();
}
