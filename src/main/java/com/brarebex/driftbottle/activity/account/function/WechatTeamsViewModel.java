/*
 * Publishes a team id delivered by FileDownloader and exposes a QR code image URL.
 * onActivityCreate registers a callback that posts each delivered value into a LiveData, which
 * observers reach through getTeamIdLiveData.
 */
package com.brarebex.driftbottle.activity.account.function;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import com.brarebex.driftbottle.base.BaseViewModel;

import app.aliyun.oss.FileDownloader;

import org.jetbrains.annotations.NotNull;

public final class WechatTeamsViewModel extends BaseViewModel {
    @NotNull
    public final Lazy lazyLiveData$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        public final Object invoke() {
            return createLiveData();
        }
    });

    public static final MutableLiveData createLiveData() {
        return new MutableLiveData();
    }

    @NotNull
    public final MutableLiveData<Long> getTeamIdLiveData() {
        return (MutableLiveData) lazyLiveData$delegate.getValue();
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        // postValue may be called from any thread; isFail is not checked, so data is posted either
        // way.
        FileDownloader.INSTANCE.setTeamIdCallback((data, isFail) -> {
            getTeamIdLiveData().postValue(data);
            return Unit.INSTANCE;
        });
    }

    @NotNull
    public final String getQrCodeUrl() {
        return FileDownloader.INSTANCE.getFullUrl("wechat/yzq.jpeg");
    }
}
