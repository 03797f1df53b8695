/*
 * Test screen with five labels. Four of them open option pickers, and each writes the chosen value
 * back into its label. Tapping textview5 builds a fixed province-to-city table and opens a
 * two-level picker. That picker writes the chosen province and city into the label and remembers
 * the indices for the next opening. textview1 to textview3 each fill a one-level list of numbers
 * with a unit and pass it, with its label, to SingleOptionsPicker.openOptionsPicker.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.Data;
import com.garderio.beijingaxj.view.SingleOptionsPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：常用功能测试界面
 */
public class TestActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView textview1;
    private TextView textview2;
    private TextView textview3;
    private TextView textview4;
    private TextView textview5;

    /**
     * Declared for a third picker level but never filled or read by this class.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    //选项一省份数据
    private ArrayList<Data> options1Items = new ArrayList<>();
    //选项二城市数据
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Last selected province and city indices; both start at 0 and are passed back to the picker
     * so it reopens on the previous choice.
     */
    private int select1,select2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        textview1 = (TextView) findViewById(R.id.textview1);
        textview2 = (TextView) findViewById(R.id.textview2);
        textview3 = (TextView) findViewById(R.id.textview3);
        textview4 = (TextView) findViewById(R.id.textview4);
        textview5 = (TextView) findViewById(R.id.textview5);
        textview1.setOnClickListener(this);
        textview2.setOnClickListener(this);
        textview3.setOnClickListener(this);
        textview4.setOnClickListener(this);
        textview5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview5:
                // This local list shadows the field of the same name; the callback below reads the
                // local, and the field is also pointed at it further down.
                ArrayList<Data> options1Items = new ArrayList<>();
                Data p1 = new Data();
                Data p2 = new Data();
                Data p3 = new Data();
                p1.setName("江西省");
                p2.setName("河南省");
                p3.setName("湖北省");
                ArrayList<Data.CityBean> cityList1 = new ArrayList<>();
                ArrayList<Data.CityBean> cityList2 = new ArrayList<>();
                ArrayList<Data.CityBean> cityList3 = new ArrayList<>();

                Data.CityBean c1 = new Data.CityBean();
                Data.CityBean c2 = new Data.CityBean();
                Data.CityBean c3 = new Data.CityBean();
                c1.setName("南昌");
                c2.setName("九江");
                c3.setName("赣州");
                cityList1.add(c1);
                cityList1.add(c2);
                cityList1.add(c3);
                Data.CityBean c4 = new Data.CityBean();
                Data.CityBean c5 = new Data.CityBean();
                Data.CityBean c6 = new Data.CityBean();
                c4.setName("洛阳");
                c5.setName("开封");
                c6.setName("许昌");
                cityList2.add(c4);
                cityList2.add(c5);
                cityList2.add(c6);
                Data.CityBean c7 = new Data.CityBean();
                Data.CityBean c8 = new Data.CityBean();
                Data.CityBean c9 = new Data.CityBean();
                c7.setName("黄冈");
                c8.setName("荆州");
                c9.setName("鄂州");
                cityList3.add(c7);
                cityList3.add(c8);
                cityList3.add(c9);

                p1.setCity(cityList1);
                p2.setCity(cityList2);
                p3.setCity(cityList3);
                options1Items.add(p1);
                options1Items.add(p2);
                options1Items.add(p3);
                // The field now shares the same list object, so the field and the local refer to
                // identical data.
                this.options1Items = options1Items;

                ///遍历处理options2Items
                for (int i = 0; i < options1Items.size(); i++) {
                    ArrayList<String> optionsItemsNameList = new ArrayList<>();
                    for (int j = 0; j < options1Items.get(i).getCity().size(); j++) {
                        optionsItemsNameList.add(options1Items.get(i).getCity().get(j).getName());
                    }
                    options2Items.add(optionsItemsNameList);
                }

                // The picker gets the first level as Data objects and the second as plain name
                // lists, and starts at select1 and select2.
                SingleOptionsPicker dialog = new SingleOptionsPicker(this, select1, select2,options1Items,
                        options2Items,new SingleOptionsPicker.OnPickerOptionsClickListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // For options1 = 1 and options2 = 2, the text is
                        // options1Items.get(1).getPickerViewText() followed by 许昌, the third city
                        // added for the second province.
                        String mobileOption = options1Items.get(options1).getPickerViewText() +
                                options2Items.get(options1).get(options2);
                        textview5.setText(mobileOption);
                        // Stores the indices only after a selection, so closing the picker without
                        // choosing keeps the previous starting position.
                        select1 = options1;
                        select2 = options2;
                    }
                });
                dialog.show();

                break;
            case R.id.textview1:
                // Builds 101 entries, from 0岁 up to 100岁 inclusive, because the loop runs while i
                // < 101.
                List mOptions1Items = new ArrayList();
                for (int i = 0; i < 101; i++) {
                    mOptions1Items.add(i + "岁");
                }
                SingleOptionsPicker.openOptionsPicker(this, mOptions1Items,1, textview1);

                break;
            case R.id.textview2:
                List mOptions2Items1 = new ArrayList();
                // Builds 120 entries from 80CM to 199CM; the upper bound 200 is excluded.
                for (int i = 80; i < 200; i++) {
                    mOptions2Items1.add(i + "CM");
                }
                SingleOptionsPicker.openOptionsPicker(this, mOptions2Items1,2, textview2);
                break;
            case R.id.textview3:
                List mOptions2Items2 = new ArrayList();
                // Builds 70 entries from 30KG to 99KG; the upper bound 100 is excluded.
                for (int i = 30; i < 100; i++) {
                    mOptions2Items2.add(i + "KG");
                }
                SingleOptionsPicker.openOptionsPicker(this, mOptions2Items2,3, textview3);
                break;
            default:
                break;
        }
    }


}
