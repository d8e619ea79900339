/*
 * Drives both screens of the help section from one list of HelpDetails. In question mode, each row
 * shows a question and its answer, and tapping the row toggles the answer and the chevron,
 * scrolling the list when it opens. In type mode, each row shows a category name, and tapping it
 * asks the HelpTypeActivity to open that category's questions. A new row is inflated on every
 * call, so any expanded state lives only in that view instance.
 */
package com.pelsania.speedpassplus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.HelpQuestionActivity;
import com.pelsania.speedpassplus.activities.HelpTypeActivity;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.help.HelpDetails;

import java.util.ArrayList;

/* This adapter deals with question category types along with question and answers */
public class HelpListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Only one of the two activity references is set, depending on which activity created the
     * adapter.
     */
    private HelpQuestionActivity mActivityCallback_q;
    private HelpTypeActivity mActivityCallback_t;

    private LayoutInflater mLayoutInflator;
    private boolean listQuestion;
    private ArrayList<HelpDetails> mTypeList;
    private String listType;

    /**
     * Any context that is not a HelpQuestionActivity is cast to HelpTypeActivity, so it must be
     * one of those two.
     */
    public HelpListAdapter(Context c, boolean isItQuestion, ArrayList<HelpDetails> typeList) {
        mContext = c;
        mLayoutInflator = LayoutInflater.from(mContext);
        mTypeList = typeList;
        if (c instanceof HelpQuestionActivity) {
            mActivityCallback_q = (HelpQuestionActivity) c;
        } else {
            mActivityCallback_t = (HelpTypeActivity) c;
        }
        listQuestion = isItQuestion;
    }

    /**
     * Same as the other constructor but also keeps a list type string.
     */
    public HelpListAdapter(Context c, boolean isItQuestion, ArrayList<HelpDetails> typeList, String type) {
        mContext = c;
        mLayoutInflator = LayoutInflater.from(mContext);
        mTypeList = typeList;
        listQuestion = isItQuestion;
        listType = type;
        if (c instanceof HelpQuestionActivity) {
            mActivityCallback_q = (HelpQuestionActivity) c;
        } else {
            mActivityCallback_t = (HelpTypeActivity) c;
        }
    }

    @Override
    public int getCount() {
        return mTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // convertView is never reused, so a rebuilt row starts again from the layout's default
        // answer visibility.
        final View vi;
        if (listQuestion) {

            vi = mLayoutInflator.inflate(R.layout.help_question_and_answer_item, parent, false);
            final TextView help_question = vi.findViewById(R.id.help_question);
            final TextView help_answer = vi.findViewById(R.id.help_answer);
            final ImageView updownchevron_img = vi.findViewById(R.id.updownchevron);

            applyFontsQuestion(help_question);
            applyFontsAnswer(help_answer);

            String currentQuestion = mTypeList.get(position).getQuestion();
            String currentAnswer = mTypeList.get(position).getAnswer();

            help_question.setText(currentQuestion);
            help_answer.setText(currentAnswer);

            // The tap toggles between VISIBLE and GONE only; an answer in any other visibility
            // state is left as it is.
            vi.setOnClickListener(view -> {
                if (help_answer.getVisibility() == View.VISIBLE) {
                    help_answer.setVisibility(View.GONE);
                    updownchevron_img.setBackgroundResource(R.drawable.icon_chevron_mydown);
                } else if (help_answer.getVisibility() == View.GONE) {
                    help_answer.setVisibility(View.VISIBLE);
                    updownchevron_img.setBackgroundResource(R.drawable.icon_chevron_myup);
                    if (parent != null) {
                        // The parent must be a ListView. The scroll is posted so it runs after the
                        // answer's new visibility has been laid out.
                        final ListView list = (ListView) parent;
                        //Post code on the UI thread though event loop
                        list.post(() -> list.smoothScrollToPosition(position));
                    }
                }
            });

        } else {
            // Type mode: the row text is the category name.
            vi = mLayoutInflator.inflate(R.layout.help_type_item, parent, false);
            TextView help_type_item = vi.findViewById(R.id.help_type);
            help_type_item.setText(mTypeList.get(position).getType());
            applyFontsQuestion(help_type_item);
            // The category is passed as the text shown on the row; this needs the HelpTypeActivity
            // reference set in the constructor.
            vi.setOnClickListener(view -> mActivityCallback_t.launchQuestionsActivity(help_type_item.getText().toString()));
        }
        return vi;
    }

    /*
        Applies the preset content typeface to the given view
        */
    private void applyFontsQuestion(TextView view) {
        // A null view is skipped; otherwise it gets the preset content typeface, the same one as
        // the answer.
        if (view != null) {
            view.setTypeface(FontUtil.getTypeface(mContext,
                    FontUtil.FontType.CONTENT_FONT));
        }
    }

    private void applyFontsAnswer(TextView view) {
        if (view != null) {
            view.setTypeface(FontUtil.getTypeface(mContext,
                    FontUtil.FontType.CONTENT_FONT));
        }
    }
}
