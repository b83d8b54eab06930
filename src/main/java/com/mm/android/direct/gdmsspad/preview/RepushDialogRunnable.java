/*
 * Shows a confirm-and-cancel dialog with the push update prompt over the fragment's activity.
 * Confirming goes through RepushConfirmCallback to RepushRunnable.
 */
package com.mm.android.direct.gdmsspad.preview;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;

class RepushDialogRunnable
  implements Runnable
{
  final LivePreviewFragment fragment;

  RepushDialogRunnable(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    BaseFragment.showConfirmAndCancelDialog(this.fragment.getActivity(), R.string.push_update_prompt, new RepushConfirmCallback(this));
  }
}
