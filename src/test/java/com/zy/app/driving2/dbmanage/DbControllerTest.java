/*
 * Tests DbController against a real driving.db on Robolectric's SQLite. The first test stores rows
 * under two type strings and checks that each query filters by type, subject, state and collect
 * flag and returns rows in the order they were inserted. The second test checks that storing a key
 * that is already present replaces its row. Rows are built with row(), and results are compared
 * through their keys using keys().
 */
package com.zy.app.driving2.dbmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.zy.app.driving2.bean.DrivingDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** DbController's queries on a real driving.db (Robolectric's SQLite). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DbControllerTest {

    private static DrivingDB row(String key, String type, int... states) {
        DrivingDB db = new DrivingDB();
        db.setKey(key);
        db.setType(type);
        // Every query in these tests passes subject "1", so every row built here matches on
        // subject.
        db.setSubject("1");
        // Calls setState once for each given state, in order. The first test expects states 1 then
        // 3 to read back as 5, so a second call is expected to combine with the stored state
        // rather than overwrite it.
        for (int s : states) db.setState(s);
        return db;
    }

    private static List<String> keys(List<DrivingDB> rows) {
        List<String> keys = new ArrayList<>();
        for (DrivingDB r : rows) keys.add(r.getKey());
        return keys;
    }

    @Test
    public void queriesSelectByTypeSubjectStateAndCollect() {
        DbController c = new DbController(RuntimeEnvironment.getApplication());
        String t = "C1,C2,C3";
        c.insertOrReplace(row("right", t, 1));
        c.insertOrReplace(row("wrong", t, 2));
        c.insertOrReplace(row("examOnly", t, 3));        // bare mistake flag from a mock exam
        c.insertOrReplace(row("rightFlagged", t, 1, 3)); // right now, once wrong: 5
        DrivingDB collected = row("collected", t, 0);
        collected.setCollect(1);
        c.insertOrReplace(collected);
        c.insertOrReplace(row("otherType", "A2,B2", 2));

        // examOnly (state 3 only) and otherType are expected to be left out, while rightFlagged
        // (state 5) stays in.
        assertEquals(List.of("right", "wrong", "rightFlagged", "collected"), keys(c.searchTypeAll(t, "1")));
        // State 1 is expected to match right (1) and rightFlagged (5) but not examOnly (3).
        assertEquals(List.of("right", "rightFlagged"), keys(c.searchAllState(t, "1", 1)));
        assertEquals(List.of("wrong", "examOnly", "rightFlagged"), keys(c.searchAllMistake(t, "1")));
        // The no-argument form ignores type and subject, so it also counts otherType: 3 + 1 = 4.
        assertEquals(4, c.searchAllMistake().size());
        assertEquals(List.of("collected"), keys(c.searchAllCollect(t, "1")));
        assertEquals(List.of("collected"), keys(c.searchAllCollect()));
        assertEquals("collected", c.searchUniqueCollect("collected").getKey());
        // A key that exists but was never collected gives null, not a row.
        assertNull(c.searchUniqueCollect("right"));
        assertEquals(5, c.isExist("rightFlagged").getState());

        c.delete("wrong");
        assertNull(c.isExist("wrong"));
        c.deleteAll();
        // deleteAll empties the table, so even the query that ignores type finds nothing.
        assertEquals(0, c.searchAllMistake().size());
    }

    @Test
    public void aNewRowForAStoredKeyReplacesIt() {
        DbController c = new DbController(RuntimeEnvironment.getApplication());
        c.insertOrReplace(row("k", "D,E,F", 2));
        DrivingDB again = row("k", "D,E,F", 0);
        again.setCollect(1);
        c.insertOrReplace(again);

        // The second insert under "k" must leave one row, not two, and that row must carry the
        // newer collect flag.
        assertEquals(1, c.searchTypeAll("D,E,F", "1").size());
        assertEquals(1, c.isExist("k").getCollect());
    }
}
