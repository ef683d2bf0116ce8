/*
 * One dialog-dismiss listener serves three callers: the int chosen at construction decides which
 * handler gets the dismiss, and the stored Object is cast to that handler's type only when the
 * dialog closes.
 */
package com.mellenex.support;

import android.content.DialogInterface;

import com.fendalia.app.fc.ui.FC11VirusResultActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {

  /**
   * Values 0 and 1 pick explicit branches in onDismiss; any other value takes the default branch.
   */
  public final int kind;
  /**
   * Must match the type that kind selects, or the cast in onDismiss throws ClassCastException.
   */
  public final Object target;

  public DismissListener(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    switch (this.kind) {
      case 0:
        com.applovin.impl.mediation.debugger.ui.a.a.c((com.applovin.impl.mediation.debugger.ui.a.a) this.target, dialogInterface);
        return;
      case 1:
        FC11VirusResultActivity fC11VirusResultActivity = (FC11VirusResultActivity) this.target;
        fC11VirusResultActivity.onDialogDismissed();
        return;
      default:
        com.vungle.ads.internal.presenter.b.a((com.vungle.ads.internal.presenter.b) this.target, dialogInterface);
        return;
    }
  }
}
