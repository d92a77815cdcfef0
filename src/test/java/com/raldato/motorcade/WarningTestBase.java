package com.raldato.motorcade;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldato.motorcade.service.account.AccountServiceImpl;
import com.raldato.motorcade.service.http.HttpCallBack;
import com.raldato.motorcade.service.warning.WarningService;
import com.raldato.motorcade.service.warning.WarningServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import fleetserver.FleetServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the fleet server stand-in and logs in as admin through the app's own AccountServiceImpl.
 * The app's io requests run one after another (RxJava's io scheduler is the single one here), so a
 * check made through WarningServiceImpl reaches the server after every request the screens sent.
 */
public abstract class WarningTestBase extends AppTestBase {

    protected FleetServer server;

    @Before
    public void startServerAndLogIn() throws Exception {
        // ARouter initializes once per class loader and keeps the first test's Application, while
        // Robolectric makes one per test: reset it and let this test's Application start it again.
        ARouter.getInstance().destroy();
        RuntimeEnvironment.getApplication().onCreate();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        server = new FleetServer(0);
        server.start();
        System.setProperty("motorcade.base.url", "http://127.0.0.1:" + server.getPort() + "/");
        logIn();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("motorcade.base.url");
        RxJavaPlugins.reset();
    }

    protected static void logIn() throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        new AccountServiceImpl(RuntimeEnvironment.getApplication()).userLogin("admin", "123456", new HttpCallBack<Login>() {
            @Override
            public void onSuccess(Login login) {
                result.set("ok");
            }

            @Override
            public void onError(int code, String msg) {
                result.set(msg);
            }
        });
        waitFor(() -> result.get() != null);
        assertEquals("ok", result.get());
    }

    /** The server's answer to one WarningServiceImpl call. */
    protected static <T> T ask(BiConsumer<WarningService, HttpCallBack<T>> call) throws Exception {
        final AtomicReference<T> answer = new AtomicReference<>();
        call.accept(new WarningServiceImpl(RuntimeEnvironment.getApplication()), new HttpCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                answer.set(t);
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError("server refused: " + code + " " + msg);
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /** Waits for the next activity started through ARouter (it starts them from the application context). */
    protected static Intent nextStarted() throws Exception {
        final AtomicReference<Intent> intent = new AtomicReference<>();
        waitFor(() -> {
            intent.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return intent.get() != null;
        });
        return intent.get();
    }

    /** Waits until the activity's list holds count rows. */
    protected static RecyclerView listOf(Activity activity, int id, int count) throws Exception {
        final RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
    }

    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** For each row, the texts of those of the given views that are shown, joined by spaces. */
    protected static List<String> rowTexts(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder texts = new StringBuilder();
            for (int id : ids) {
                TextView view = row(list, i).findViewById(id);
                if (view.isShown()) {
                    texts.append(texts.length() == 0 ? "" : " ").append(view.getText());
                }
            }
            rows.add(texts.toString());
        }
        return rows;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar shown in the activity, or null. */
    protected static String snackbarText(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
