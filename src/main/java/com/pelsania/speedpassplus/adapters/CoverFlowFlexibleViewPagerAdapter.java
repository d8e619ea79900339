/*
 * Backs a swipeable pager with one radio button page per pump and turns a tap on the centred,
 * available pump into a selection. The constructor maps each pump number to its page index.
 * instantiateItem inflates each page and records its button in radiosList and radiosMap, and
 * initPumpButton sets the button's text, font and availability. The click listener compares the
 * map entry with the pager's current item, stores the pump in
 * TransactionSession.selectedPumpNumber and calls showCarwash or showAuthorizePump on the
 * listener.
 */
package com.pelsania.speedpassplus.adapters;

import android.content.Context;
import android.graphics.Typeface;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.models.Pump;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.widgets.velocitypager.VelocityViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoverFlowFlexibleViewPagerAdapter extends PagerAdapter {
	private Context context;
	private List<Pump> pumpsList;
	private PumpButtonActionListener pumpClickListener;
	private VelocityViewPager coverflowPager;
	private List<RadioButton> radiosList;
	/**
	 * Maps a page position to its radio button; a page instantiated again replaces its earlier
	 * entry.
	 */
	private Map<Integer, RadioButton> radiosMap;


	/* pump number to its page index, used for unavailable pumps */
	private Map <Integer,Integer> mapPumpsIndices;

	public CoverFlowFlexibleViewPagerAdapter(Context context, List<Pump> pumpsList, VelocityViewPager coverflowPager, PumpButtonActionListener pumpClickListener) {
		super();
		try {
			this.context = context;
			this.pumpsList = pumpsList;
			this.coverflowPager = coverflowPager;

			this.pumpClickListener = pumpClickListener;
			radiosList = new ArrayList<RadioButton>();
			radiosMap = new HashMap<Integer, RadioButton>();
			mapPumpsIndices = new HashMap <> ();
			for (int i = 0; i < pumpsList.size(); i++) {
				// Pump numbers must parse as integers. If one throws, the exception is logged and
				// the map holds only the pumps before it.
				mapPumpsIndices.put( Integer.valueOf(pumpsList.get(i).getPumpNumber()) , i);
			}
		}
		catch (Exception ex)
		{
			LogUtility.error("CoverFlowFlexibleViewPagerAdapter Constructor",ex);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without a parent; the container.addView call below attaches it.
		View layout = LayoutInflater.from(context).inflate(R.layout.pumplist, null);
		try {
			Pump pump = pumpsList.get(position);
			RadioButton btn = layout.findViewById(R.id.btn);
			// Appended on every call, so a page instantiated again after destroyItem is added a
			// second time.
			radiosList.add(btn);
			//by default radio is checked at the first pump
			if(TransactionSession.selectedPumpNumber == 0 && position == 0) {
				btn.setChecked(true);
			}
			initPumpButton(layout, pump);
			radiosMap.put(position, btn);
			container.addView(layout);
		}
		catch (Exception ex)
		{
			LogUtility.error("Error at instantiateItem",ex);
		}
		// The inflated layout itself is the page key, which matches the identity check in
		// isViewFromObject.
		return layout;
	}

	private void initPumpButton(View layout, Pump pump) {
		try
		{
			RadioButton btn = layout.findViewById(R.id.btn);
			btn.setText(pump.getPumpNumber());
			btn.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
			// Only "false", in any case, marks a pump unavailable; null or any other text counts
			// as available.
			boolean bAvailble = !("false".equalsIgnoreCase(pump.isAvailable()));
			btn.setEnabled(bAvailble);
			if (!bAvailble) {
				btn.setChecked(false);
				// An unavailable pump is unchecked and shows the overlay view and its label.
				layout.findViewById(R.id.unavailable).setVisibility(View.VISIBLE);
				TextView plableText = layout.findViewById(R.id.pump_select_unavailable_lbl);
				plableText.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.CONTENT_FONT));
				plableText.setVisibility(View.VISIBLE);
			}
			initClickListeners(btn, bAvailble);
		}
		catch (Exception ex)
		{
			LogUtility.error("initPumpButton",ex);
		}

	}

	public void initClickListeners(final RadioButton btn, final boolean bAvailble) {
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Integer pumpIntegerNumber = Integer.valueOf(btn.getText().toString());
				int currentIndex = coverflowPager.getCurrentItem();

				MixPanelAnalytics.trackPromptSelectionClicks(context, "Circle Button");
				LogUtility.debug(CoverFlowFlexibleViewPagerAdapter.class.getSimpleName() + " -- Current Index SELECTED BUTTON : " + currentIndex);

				// ignore taps on pumps that are not the current page or are unavailable
				if (mapPumpsIndices.get(pumpIntegerNumber).intValue() != currentIndex)
				{
					// For example, with page 2 centred, a tap on the button of page 3 returns here
					// and nothing is selected.
					return;
				}

				if (!bAvailble)
				{
					return;
				}

				TransactionSession.selectedPumpNumber = pumpIntegerNumber;

				LogUtility.debug("Pump selected -- NUMBER : " + TransactionSession.selectedPumpNumber);

				// Stays false when no user settings are loaded, so the car wash prompt is skipped.
				boolean carWashPrompt = false;
				if(null != TransactionSession.getUserSettings())
					carWashPrompt = TransactionSession.getUserSettings().getCarWashPrompt();

				if(carWashPrompt && (TransactionSession.getStationInfo() != null) &&
						(TransactionSession.getStationInfo().isCarWashAvailable())) {

					pumpClickListener.showCarwash(String.valueOf(TransactionSession.selectedPumpNumber));
				}else{
					pumpClickListener.showAuthorizePump();
				}
			}
		});
	}


	public List<RadioButton> getRadiosList() {

		return radiosList;
	}

	public Map<Integer, RadioButton> getRadiosMap() {
		return radiosMap;
	}

	@Override
	public int getCount() {
		return pumpsList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the page View that instantiateItem returned.
		container.removeView((View) object);
	}


	public Map <Integer,Integer> getMapPumpsIndices() {
		return mapPumpsIndices;
	}

	public interface PumpButtonActionListener
	{
		void showCarwash(String pumpNumber);

		void showAuthorizePump();
	}
}
