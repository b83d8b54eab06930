/*
 * Opens the main activity's push fragment with a bundle in which the boolean isRepush is true.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.os.Bundle;

import com.mm.android.direct.gdmsspad.MainActivity;

class RepushRunnable
  implements Runnable
{
  final RepushConfirmCallback callback;

  RepushRunnable(RepushConfirmCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    Bundle bundle = new Bundle();
    bundle.putBoolean("isRepush", true);
    MainActivity.getInstance().showPushFragment(bundle);
  }
}
