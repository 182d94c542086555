// Stand-in for Realm's io.realm.OrderedCollectionChangeSet: positions deleted, inserted and changed
// in a live collection since the last notification.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public interface OrderedCollectionChangeSet {
    enum State { INITIAL, UPDATE, ERROR }

    final class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }

    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();

    Range[] getDeletionRanges();

    Range[] getInsertionRanges();

    Range[] getChangeRanges();

    State getState();

    Throwable getError();

    static OrderedCollectionChangeSet of(State state, int[] deletions, int[] insertions, int[] changes) {
        return new OrderedCollectionChangeSet() {
            @Override public int[] getDeletions() { return deletions; }
            @Override public int[] getInsertions() { return insertions; }
            @Override public int[] getChanges() { return changes; }
            @Override public Range[] getDeletionRanges() { return ranges(deletions); }
            @Override public Range[] getInsertionRanges() { return ranges(insertions); }
            @Override public Range[] getChangeRanges() { return ranges(changes); }
            @Override public State getState() { return state; }
            // Null even in the ERROR state, unlike Realm, which gives the error that caused that
            // state.
            @Override public Throwable getError() { return null; }
        };
    }

    static Range[] ranges(int[] indices) {
        List<Range> ranges = new ArrayList<>();
        int i = 0;
        while (i < indices.length) {
            int start = indices[i];
            int length = 1;
            while (i + length < indices.length && indices[i + length] == start + length) {
                length++;
            }
            ranges.add(new Range(start, length));
            i += length;
        }
        return ranges.toArray(new Range[0]);
    }
}
