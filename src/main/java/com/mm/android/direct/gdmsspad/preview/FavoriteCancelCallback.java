/*
 * Completion callback given to the favorite popup. When it fires, it hides the main activity's
 * popup background and clears the favorite button selection, reaching the fragment through the
 * listener that created it.
 */
package com.mm.android.direct.gdmsspad.preview;

import com.mm.android.direct.gdmsspad.CompletionCallback;
import com.mm.android.direct.gdmsspad.MainActivity;

class FavoriteCancelCallback
  implements CompletionCallback
{
  final FavoriteClickListener listener;

  FavoriteCancelCallback(FavoriteClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onComplete()
  {
    MainActivity.getInstance().hidePopWindowBg();
    this.listener.fragment.mMenuFavorite.setSelected(false);
  }
}
