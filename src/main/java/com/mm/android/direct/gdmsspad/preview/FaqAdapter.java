/*
 * List adapter that shows the FaqActvivity's mFaqList as rows of question and answer text. It
 * reads the list on every call, so it shows whatever the activity holds at that moment.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;

class FaqAdapter extends BaseAdapter
{
  final FaqActvivity activity;

  FaqAdapter(FaqActvivity activity)
  {
    this.activity = activity;
  }

  @Override
  public int getCount()
  {
    return this.activity.mFaqList.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.activity.mFaqList.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The position doubles as the row id.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    FaqViewHolder holder;
    // A row is inflated only when no recycled view is offered. The FaqViewHolder stored in its tag
    // saves the findViewById lookups on later reuse.
    if (convertView == null)
    {
      holder = new FaqViewHolder(this.activity);
      convertView = this.activity.mInflater.inflate(R.layout.preview_faqitem, null);
      holder.question = ((TextView) convertView.findViewById(R.id.question));
      holder.answer = ((TextView) convertView.findViewById(R.id.answer));
      convertView.setTag(holder);
    }
    else
    {
      // A recycled view is expected to carry the FaqViewHolder that was set in its tag when it was
      // first inflated here.
      holder = (FaqViewHolder) convertView.getTag();
    }
    // Both texts are set on every call, so a reused row never keeps the previous entry's text.
    holder.question.setText(this.activity.mFaqList.get(position).question);
    holder.answer.setText(this.activity.mFaqList.get(position).answer);
    return convertView;
  }
}
