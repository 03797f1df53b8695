/*
 * Delivers a loaded list of JiGouModel entries, or an error message.
 */
package com.garderio.beijingaxj;

import com.garderio.beijingaxj.entity.JiGouModel;

import java.util.List;

public interface BumenData {

    void onSuccessData(List<JiGouModel> list);

    void onError(String errorMessage);
}
