package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.CarWashListAdapter;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.history.CarWashData;
import com.pelsania.speedpassplus.lib.history.HistoryImplementation;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The car-wash tab of the history: the user's car-wash codes (getCarWashCodes), newest first under a header per
 * day; a row opens the code.
 */
public class CarWashHistoryActivity extends SppBaseActivity {

    private ListView mList;
    private TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        mList = findViewById(R.id.history_list);
        mEmpty = findViewById(R.id.history_empty);
        mEmpty.setText(R.string.carwash_no_carwash);
        mEmpty.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        JSONObject params = new JSONObject();
        try {
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("language_locale", getString(R.string.language));
            params.put("residency", getString(R.string.residency));
        } catch (JSONException e) {
            LogUtility.error(getTag(), e);
        }
        Spinner.showSpinner(getParent() != null ? getParent() : this);
        new HistoryImplementation().getCarWashCodes(RequestType.GET_CARWASH_CODES, params, this, new ServiceResponse() {
            @Override
            public void onSuccess() {
                Spinner.dismissSpinner();
                show(TransactionSession.getCarWashData());
            }

            @Override
            public void onFailure(String error) {
                Spinner.dismissSpinner();
                show(null);
            }
        });
    }

    private void show(List<CarWashData> codes) {
        CarWashListAdapter adapter = new CarWashListAdapter(this, data -> {
            TransactionSession.setSelectedCarWashData(data);
            startActivity(new Intent(this, CarWashDetailedActivity.class));
        });
        if (codes != null) {
            for (CarWashData code : codes) {
                adapter.addItem(code);
                String day = code.getFormattedDate() != null ? code.getFormattedDate() : String.valueOf(code.getCreatedDate());
                if (adapter.setHeaderItem(day)) {
                    adapter.addSectionHeaderItem(code);
                }
            }
        }
        mList.setAdapter(adapter);
        mEmpty.setVisibility(adapter.getCount() == 0 ? TextView.VISIBLE : TextView.GONE);
    }
}
