/*
 * Turns Retrofit's Callback into two hooks for subclasses: onSuccess receives the body with its
 * Gson JSON text, and onError receives a code and a message. onResponse and onFailure send every
 * failure through handleFailure. handleFailure may show a toast, calls onError and then opens the
 * login screen for one specific code, using the Context given to the constructor.
 */
package app.api.client;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chat.dukou.data.BaseResponse;
import com.chat.dukou.ui.login.LoginActivity;

import app.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

/**
 * 系统异常错误不弹提示,用于知道是什么原因（联网失败、数据异常、未登录）
 */
public abstract class ResponseCallback<T> implements Callback<T> {
    public Context context;

    public ResponseCallback(Context context) {
        this.context = context;
    }

    /**
     * Unsuccessful responses and null bodies fail with the code from response.code() and the message
     * from response.message(). A BaseResponse body succeeds only when its status is 1; other body types
     * always succeed.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            T t = response.body();
            if (t != null) {
                String json = new Gson().toJson(t);
                Log.i("http", json);
                if (t instanceof BaseResponse) {
                    BaseResponse data = (BaseResponse) t;
                    if (data.getStatus() == 1) {
                        onSuccess(t, json);
                    } else {
                        handleFailure(data.getCode(), data.getMsg());
                    }
                } else {
                    onSuccess(t, json);
                }
            } else {
                handleFailure(String.valueOf(response.code()), response.message());
            }
        } else {
            handleFailure(String.valueOf(response.code()), response.message());
        }
    }

    /**
     * The toast appears only for a non-empty code, and onFailure passes an empty code, so
     * transport errors reach onError without a toast. onError always runs before any login
     * redirect.
     */
    public final void handleFailure(String code, String msg) {
        if (!TextUtils.isEmpty(code)) {
            ToastUtils.show(msg);
        }
        onError(code,msg);
        navigateToLoginOnCode(code);
    }

    /**
     * Only the code 6000000 starts LoginActivity; every other code, including the empty one, does
     * nothing.
     */
    public final void navigateToLoginOnCode(String code) {
        switch (code) {
            case "6000000":
                LoginActivity.launch(context);
                break;
            default:
                break;
        }
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String msg = t.getMessage();
        handleFailure("",msg);
    }

    public abstract void onSuccess(T body, String json);

    public abstract void onError(String code,String msg);
}
