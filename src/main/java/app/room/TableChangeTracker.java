/*
 * Reports, for each slot, whether its timestamp has turned positive or fallen back to zero since
 * the last read. consumeChanges reads the public timestamps array and the pendingChange flag under
 * the object's lock.
 */
package app.room;

public final class TableChangeTracker {
    public final long[] timestamps;
    public final boolean[] previousState;
    public final int[] changes;
    public boolean pendingChange;

    public TableChangeTracker(int fileCount) {
        this.timestamps=new long[fileCount];
        this.previousState=new boolean[fileCount];
        this.changes=new int[fileCount];
    }

    public final int[] consumeChanges() {
        synchronized(this) {
            if(!pendingChange) {
                // Null, not an empty array, means nothing is pending.
                return null;
            } else {
                long[] timestamps=this.timestamps;
                int index=0;
                int total=timestamps.length;
                for(int i=0;i<total;i++) {
                    long timestamp=timestamps[i];
                    int nextIndex=index+1;
                    boolean newState;
                    if(timestamp>0L) {
                        newState=true;
                    } else {
                        newState=false;
                    }
                    boolean[] previousState=this.previousState;
                    if(newState!=previousState[index]) {
                        // 1 marks a slot that became positive and 2 one that dropped to zero or
                        // below; previous false with timestamp 5 gives 1.
                        this.changes[index]=newState ? 1 : 2;
                    } else {
                        this.changes[index]=0;
                    }
                    previousState[index]=newState;
                    index=nextIndex;
                }
                // Clearing the flag makes later calls return null until it is set again.
                pendingChange=false;
                // Returning a clone keeps callers from writing into the reused changes array.
                return this.changes.clone();
            }
        }
    }
}
