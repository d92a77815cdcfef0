package com.raldato.motorcade.service.http;

import android.content.Context;
import android.os.Bundle;

import com.raldato.motorcade.TokenList;
import com.raldato.motorcade.config.AppData;
import com.raldato.motorcade.config.UserData;
import com.raldato.motorcade.service.account.AccountApi;
import com.raldato.motorcade.service.account.AccountServiceImpl;
import com.raldato.motorcade.utils.ArouterUtils;
import com.raldato.motorcade.utils.SharedPreferencesUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.Retrofit;

/**
 * Runs each Api call and handles the session errors: on an expired token (31) it refreshes the
 * token through AccountApi.refreshToken, stores it, puts it into the request map and makes the
 * call once more; on a token conflict (30) it clears the session and opens the login screen with
 * the server's message. The error reaches the caller in both cases unless the retry succeeds.
 */
public class RetrofitProxyHandler {

    private final Context context;

    public RetrofitProxyHandler(Context context) {
        this.context = context;
    }

    public Object invoke(final Retrofit retrofit, final Object service, final Method method, final Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(service, args);
        }
        return call(service, method, args).onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(Throwable e) throws Exception {
                if (e instanceof ApiException && ((ApiException) e).getCode() == AppData.DISABLED_TOKEN_CODE) {
                    // the refresh and the single retry: a conflict there is handled, an expiry is not
                    return handleConflict(refreshToken(retrofit).flatMap(new Function<String, ObservableSource<Object>>() {
                        @Override
                        public ObservableSource<Object> apply(String token) throws Exception {
                            putToken(args, token);
                            return call(service, method, args);
                        }
                    }));
                }
                return handleConflict(Observable.error(e));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Observable<Object> call(Object service, Method method, Object[] args) throws Exception {
        try {
            return (Observable<Object>) method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    private Observable<Object> handleConflict(Observable<Object> source) {
        return source.onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(Throwable e) throws Exception {
                if (e instanceof ApiException && ((ApiException) e).getCode() == AppData.CONFLICT_TOKEN_CODE) {
                    toLogin(e.getMessage());
                }
                return Observable.error(e);
            }
        });
    }

    /**
     * Asks for a new token with the stored accountId, token and loginSeq and stores it.
     */
    private Observable<String> refreshToken(Retrofit retrofit) {
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("accountId", UserData.getAccountId(context));
        body.put("token", UserData.getToken(context));
        body.put("loginSeq", SharedPreferencesUtils.getValue(context, "loginSeq"));
        return retrofit.create(AccountApi.class).refreshToken(body).map(new Function<TokenList, String>() {
            @Override
            public String apply(TokenList tokenList) throws Exception {
                String token = tokenList.getToken().getToken();
                SharedPreferencesUtils.addValue(context, "token", token);
                return token;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void putToken(Object[] args, String token) {
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Map) {
                    ((Map<String, Object>) arg).put("token", token);
                }
            }
        }
    }

    /**
     * Clears the session as logging out does and opens the login screen showing msg.
     */
    private void toLogin(String msg) {
        new AccountServiceImpl(context).loginOut(null);
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        ArouterUtils.startActivity(bundle, "/account/userlogin");
    }
}
