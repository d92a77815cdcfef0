package com.raldato.motorcade;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.raldato.motorcade.service.http.HttpCallBack;
import com.raldato.motorcade.service.warning.WarningService;
import com.raldato.motorcade.service.warning.WarningServiceImpl;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts the fleet server stand-in and logs in as admin. The app's io requests run one after
 * another (RxJava's io scheduler is the single one here), so a check made through
 * WarningServiceImpl reaches the server after every request the screens sent.
 */
public abstract class WarningTestBase extends AppTestBase {

    @Before
    public void startServerAndLogIn() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        startServer();
        logIn();
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** The server's answer to one WarningServiceImpl call. */
    protected static <T> T ask(BiConsumer<WarningService, HttpCallBack<T>> call) throws Exception {
        return answer(callBack -> call.accept(new WarningServiceImpl(app()), callBack));
    }

    /** Waits until the activity's list holds count rows. */
    protected static RecyclerView listOf(Activity activity, int id, int count) throws Exception {
        final RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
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

    /** The texts of the activity's views of these ids. */
    protected static List<String> texts(Activity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(activity, id));
        }
        return texts;
    }
}
