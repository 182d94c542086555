package io.realm;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.logbook.model.Comment;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;
import de.lordenor.masteryachting.torrarex.TorrarexModule;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TorrarexModuleMediatorTest {

    @Test
    public void voyageEntriesAreReadBackByDateWithTheirComments() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("voyage-test.realm").modules(new TorrarexModule()).build());
        Voyage voyage = new Voyage(7, "Kornati", "Biograd", "Zut", new Date(0), new Date(1000), "", "");
        LogEntry later = new LogEntry("", 43.9, 15.4, 1200f, 0f, LogEntry.StatusType.Sailing, 5f, 90f, 1013, false);
        later.setTime(new Date(2000));
        LogEntry earlier = new LogEntry("", 43.8, 15.3, 0f, 0f, LogEntry.StatusType.Motor, 4f, 80f, -1, true);
        earlier.setTime(new Date(1000));
        voyage.getEntries().add(later);
        voyage.getEntries().add(earlier);
        Comment comment = new Comment();
        comment.setId("c1");
        comment.setMessage("Good holding");
        realm.executeTransaction(r -> r.copyToRealm(voyage).getEntries().get(0).getComments().add(r.copyToRealm(comment)));

        RealmResults<LogEntry> entries = realm.where(LogEntry.class).sort("date").findAll();
        assertEquals(LogEntry.StatusType.Motor, entries.get(0).getStatus());
        assertEquals(1013, entries.get(1).getPressure());
        assertEquals("Good holding", entries.get(1).getComments().first().getMessage());
        assertEquals(7, entries.get(1).getVoyage().first().getId());
        realm.close();
    }

    @Test
    public void commentStoredAgainUnderItsIdIsUpdated() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("comment-test.realm").modules(new TorrarexModule()).build());
        Comment comment = new Comment();
        comment.setId("c1");
        comment.setMessage("Windy");
        realm.executeTransaction(r -> r.insertOrUpdate(comment));
        comment.setMessage("Calm");
        realm.executeTransaction(r -> r.insertOrUpdate(comment));

        assertEquals(1, realm.where(Comment.class).count());
        assertEquals("Calm", realm.where(Comment.class).findFirst().getMessage());
        realm.close();
    }
}
