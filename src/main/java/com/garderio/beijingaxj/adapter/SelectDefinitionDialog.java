/*
 * Shows a dialog docked at the right edge that lists playback definitions from a map of label to
 * definition code and marks the entry equal to the current code. A tap passes that entry's label
 * and code to the SelectDefinition callback and closes the dialog. The constructor only stores its
 * arguments. All views are built in init, which onCreate runs after the superclass setup.
 */
package com.garderio.beijingaxj.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.data.DefinitionAdapter;
import com.garderio.beijingaxj.data.DefinitionInfo;
import com.garderio.beijingaxj.view.SelectDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 清晰度选择
 *
 */
public class SelectDefinitionDialog extends Dialog {

    private Context context;
    /**
     * Each map value is compared against this code to decide which row is marked selected.
     */
    private int currentDefinition;
    /**
     * Maps label to definition code; a null map produces an empty list.
     */
    private Map<String, Integer> definitions;
    private SelectDefinition selectDefinition;

    public SelectDefinitionDialog(Context context, int currentDefinition, Map<String, Integer> definitions, SelectDefinition selectDefinition) {
        super(context, R.style.SetVideoDialog);
        this.context = context;
        this.selectDefinition = selectDefinition;
        this.currentDefinition = currentDefinition;
        this.definitions = definitions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_definition, null);
        setContentView(view);
        ListView lv_definition = view.findViewById(R.id.lv_definition);
        List<DefinitionInfo> definitionList = new ArrayList<>();
        if (definitions != null) {
            // Rows appear in the map's key iteration order.
            for (String key : definitions.keySet()) {
                Integer d = definitions.get(key);
                // The Integer is unboxed for the comparison, so a null value in the map would
                // throw NullPointerException.
                boolean isSelected = d == currentDefinition;
                definitionList.add(new DefinitionInfo(key, d, isSelected));
            }
        }

        final DefinitionAdapter definitionAdapter = new DefinitionAdapter(context, definitionList);

        lv_definition.setAdapter(definitionAdapter);
        lv_definition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DefinitionInfo definitionInfo = (DefinitionInfo) definitionAdapter.getItem(position);
                // Without a callback, or if no item is found, the tap does nothing and the dialog
                // stays open.
                if (selectDefinition != null && definitionInfo != null) {
                    selectDefinition.selectedDefinition(definitionInfo.getDefinitionText(), definitionInfo.getDefinition());
                    dismiss();
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is a fifth of the screen width, so a display 1080 pixels wide gives 216
        // pixels; the height is the full screen height.
        lp.width = (int) (dm.widthPixels * 0.2);
        lp.height = 1 * dm.heightPixels;
        window.setAttributes(lp);
        window.setGravity(Gravity.RIGHT);
    }

}
