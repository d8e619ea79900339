/*
 * Fills a list with one button per pump and turns a tap on an available pump into a selection.
 * getView reuses rows through a ViewHolder, sets the pump number and font, and setButton styles
 * the button by availability. A tap stores the pump number in
 * TransactionSession.selectedPumpNumber and then calls the buttonInterface callback. It calls
 * showCarwash when both the user's car wash prompt setting and the station's car wash are on, and
 * showAuthorizePump otherwise.
 */
package com.pelsania.speedpassplus.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.models.Pump;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.util.ArrayList;
import java.util.List;

public class ButtonAdapter extends BaseAdapter {

    private List<Pump> mypumpList = new ArrayList<>();
    /**
     * Overwritten on every getView call, so it holds the last bound pump rather than a selection.
     */
    private Pump item;
    private Context context;
    private buttonInterface mAdapterCallback;

    public ButtonAdapter(Context context,List<Pump> mypumpList,buttonInterface mAdapterCallback ) {
        this.context = context;
        this.mypumpList = mypumpList;
        this.mAdapterCallback=mAdapterCallback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.pumplist, parent, false);

            // well set up the ViewHolder
            viewHolder = new ViewHolder();
            viewHolder.button = convertView.findViewById(R.id.btn);

            // store the holder with the view.
            convertView.setTag(viewHolder);

        }
        else {
            // we've just avoided calling findViewById() on resource everytime
            // just use the viewHolder
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // object item based on the position
        item = mypumpList.get(position);

        // assign values
        viewHolder.button.setText(item.getPumpNumber());
        viewHolder.button.setTypeface(FontUtil.getTypeface(this.context,FontUtil.FontType.TITLE_FONT));
        // isAvailable returns a String, which is passed to setButton unchanged.
        setButton(viewHolder.button,item.isAvailable());

        return convertView;
    }

    private void setButton(final Button button,String available){


        boolean buttonBackColor;

        // Only the text "false", in any case, disables the button. "true", any other text and null
        // all count as available.
        if ("false".equalsIgnoreCase(available)){
            buttonBackColor=false;
        }
        else {
            buttonBackColor=true;
        }

        // A disabled button may keep a listener set while its recycled row showed an available
        // pump, but a disabled button does not receive the click.
        button.setEnabled(buttonBackColor);

        // The disabled text colour is a partly transparent white.
        button.setTextColor(buttonBackColor?Color.WHITE:Color.parseColor("#64ffffff"));
        button.setDrawingCacheBackgroundColor(buttonBackColor?Color.WHITE:0);
        button.setBackgroundResource(buttonBackColor?R.drawable.rounded_button_transparent:R.drawable.rounded_button_transparent_disabled);
        if (buttonBackColor) {


            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //text of the button
                    Button btn = (Button) v;
                    // The button text is the pump number set in getView and must parse as an
                    // integer, otherwise valueOf throws.
                    TransactionSession.selectedPumpNumber = Integer.valueOf(btn.getText().toString());
                    LogUtility.debug("debug pump screen="+TransactionSession.selectedPumpNumber);
                    LogUtility.debug("debug pump screen=NONO"+btn.getText());
                    // Defaults to false, so the car wash prompt is skipped when no user settings
                    // are loaded.
                    Boolean carWashPrompt=false;
                    if(null!=TransactionSession.getUserSettings()){
                        carWashPrompt=TransactionSession.getUserSettings().getCarWashPrompt();
                    }
                    if(carWashPrompt && null!=TransactionSession.getStationInfo() && TransactionSession.getStationInfo().isCarWashAvailable()){
                        mAdapterCallback.showCarwash(String.valueOf(TransactionSession.selectedPumpNumber));
                    }

                    else{
                        mAdapterCallback.showAuthorizePump();
                    }
                }
            });
        }
    }

    public interface buttonInterface {

        void showCarwash(String pumpNumber);

        void showAuthorizePump();
    }

    @Override
    public int getCount() {

        return mypumpList.size();
    }

    @Override
    public Object getItem(int position) {
        return mypumpList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's button so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        Button button;
    }
}
