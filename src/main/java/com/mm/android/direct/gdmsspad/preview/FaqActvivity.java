/*
 * Pairs the question and answer string arrays by index into FaqItems for the FAQ list, then wires
 * the close and feedback buttons to their listeners.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseActivity;
import com.mm.logic.LayoutResources;
import com.mm.logic.ValueResources;

import java.util.ArrayList;
import java.util.List;

/** The FAQ: questions with their answers, a close button and the way to the feedback page. */
public class FaqActvivity extends BaseActivity {

    /**
     * Filled in onCreate before the list adapter is set.
     */
    List<FaqItem> mFaqList = new ArrayList<FaqItem>();
    LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.preview_faq);
        mInflater = LayoutInflater.from(this);
        String[] questions = getResources().getStringArray(ValueResources.question);
        String[] answers = getResources().getStringArray(ValueResources.answer);
        // Stops at the shorter array, so unmatched entries are dropped: 10 questions and 9 answers
        // make 9 items.
        for (int i = 0; i < questions.length && i < answers.length; i++) {
            FaqItem item = new FaqItem(this);
            item.question = questions[i];
            item.answer = answers[i];
            mFaqList.add(item);
        }
        ((ListView) findViewById(R.id.faq_list)).setAdapter(new FaqAdapter(this));
        findViewById(R.id.faq_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.faq_feedback).setOnClickListener(new FeedbackClickListener(this));
    }
}
