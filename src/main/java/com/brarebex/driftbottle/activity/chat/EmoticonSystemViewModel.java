/*
 * Loads the emoji list from the bundled emoji.json asset when the activity is created, and
 * publishes it through a lazily created LiveData. loadEmoticons turns each entry's array of
 * Unicode code points into one string, wraps it in an EmoticonObj, and posts the whole list in a
 * single update.
 */
package com.brarebex.driftbottle.activity.chat;

import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;

import com.brarebex.driftbottle.base.BaseViewModel;
import com.brarebex.driftbottle.base.BottleApplication;
import com.brarebex.driftbottle.obj.EmoticonObj;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

import app.utils.LocalFileUtils;

public final class EmoticonSystemViewModel extends BaseViewModel {
    @NotNull
    public final Lazy lazyLiveData$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        public final Object invoke() {
            return createLiveData();
        }
    });

    public static final MutableLiveData createLiveData() {
        return new MutableLiveData();
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        loadEmoticons();
    }

    @NotNull
    public final MutableLiveData<ArrayList<EmoticonObj>> getEmoticonsLiveData() {
        return (MutableLiveData) lazyLiveData$delegate.getValue();
    }

    /**
     * Expects {"emoji_list": [{"unicode": [int, ...]}, ...]}; a missing key or a wrong type throws
     * a JSONException.
     */
    public final void loadEmoticons() {
        ArrayList list = new ArrayList();
        // Any failure (missing asset, bad JSON, invalid code point) ends the loop, and entries
        // parsed before it stay in the list.
        try {
            LocalFileUtils util = LocalFileUtils.INSTANCE;
            Context ctx = BottleApplication.Companion.getApplication();
            String jsonFileText = util.readAssetAsString(ctx, "emoji.json");

            JSONArray jsonArray = new JSONObject(jsonFileText).getJSONArray("emoji_list");

            int listLength = jsonArray.length();
            for (int i = 0; i < listLength; i++) {
                EmoticonObj emoticonObj = new EmoticonObj();

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray unicodeArray = jsonObject.getJSONArray("unicode");

                int[] codePoints = new int[unicodeArray.length()];
                for (int j = 0; j < unicodeArray.length(); j++) {
                    codePoints[j] = unicodeArray.getInt(j);
                }

                // Example: [72, 105] gives "Hi"; a code point above 0xFFFF becomes two chars, so
                // the string can be longer than the array.
                String unicode = new String(codePoints, 0, codePoints.length);
                emoticonObj.unicode = unicode;
                list.add(emoticonObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted outside the try, so observers always receive a list, which is empty if nothing
        // parsed.
        getEmoticonsLiveData().postValue(list);
    }
}
