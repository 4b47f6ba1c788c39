/*
 * Runs one of four jobs chosen by kind, and the meaning of first and second depends on that kind.
 * Kind 0 applies an event payload to a LockedTaskQueue while holding its lock, then calls an
 * optional callback. Kind 1 runs a startup sequence: it converts old-format sender index and block
 * files, loads block-name lists into the sender cache, queues storage work for a directory's
 * files, and registers and initializes modules. Kind 2 and every other kind hand a LifecycleEvent
 * or a StateChange to an EventListener.
 */
package net.zallario;

import android.util.Log;

import ads.testsuite.TestSuiteHolder;
import ads.wrapper.AdapterWrapper;
import db.RuntimeUtils;
import storage.FeatureFlags;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class SessionStartTask extends BaseTask {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * owner is read only by kind 0, which casts it to LockedTaskQueue.
     */
    public final TaskQueue owner;

    public SessionStartTask(TaskQueue owner, Object arg0, Object arg1, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.first = arg0;
        this.second = arg1;
    }

    @Override
    public final void perform() {
        switch (this.kind) {
            // For kind 0, first must be an EventPayload and owner a LockedTaskQueue, or the casts
            // throw. second may be null. The lock covers both the payload step and the callback,
            // and finally releases it even if either throws.
            case 0:
                TaskQueue taskQueue = this.owner;
                LockedTaskQueue lockedQueue = (LockedTaskQueue) taskQueue;
                lockedQueue.lock.lock();
                try {
                    LockedTaskQueue.lockByEventType((LockedTaskQueue) taskQueue, (EventPayload) this.first);
                    Object callback = this.second;
                    if (callback != null) {
                        ((android.support.v4.media.session.u) callback).q();
                    }
                } finally {
                    lockedQueue.lock.unlock();
                }
                return;
            // For kind 1, second is an optional list of add-ons and first is unused.
            case 1:
                ServiceHub globalRegister = ServiceHub.getInstance();
                SenderDispatcher sender = globalRegister.senderDispatcher;
                AnalyticsClient earlyClient = sender.client;
                SenderIndex senderIndex = earlyClient.senderIndex;
                String baseName = senderIndex.baseName;
                ArrayList filesToReadFrom = new ArrayList();
                // The old-format main index file is named by a fixed prefix plus the sender's base
                // name. Whether it exists decides between converting it and reading the newer
                // index in the else branch.
                File file = AgentCore.context.getFileStreamPath(".FlurrySenderIndex.info." + baseName);
                file.exists();
                if (file.exists()) {
                    // The main index lists the names of per-sender indexes, and each of those
                    // lists block file names. A null or empty result skips straight to removing
                    // the main index.
                    List data = senderIndex.readEntries(baseName);
                    if (data != null && data.size() > 0) {
                        filesToReadFrom.addAll(data);
                        Iterator it = filesToReadFrom.iterator();
                        while (it.hasNext()) {
                            String currFileNameInIndex = (String) it.next();
                            List block = senderIndex.readEntries(currFileNameInIndex);
                            // When a per-sender index yields nothing, it is logged and left as is:
                            // neither rewritten nor removed.
                            if (block == null) {
                                RuntimeUtils.log(4, "No old file to replace");
                            } else {
                                Iterator it2 = block.iterator();
                                while (it2.hasNext()) {
                                    String currBlockFileName = (String) it2.next();
                                    com.bumptech.glide.d_2.b();
                                    File fileStreamPath = AgentCore.context.getFileStreamPath(".flurrydatasenderblock." + currBlockFileName);
                                    File fileStreamPath2 = AgentCore.context.getFileStreamPath(".flurrydatasenderblock." + currBlockFileName);
                                    byte[] blockData = null;
                                    // Block layout as read here: an unsigned 16-bit length, that
                                    // many bytes, then a trailing unsigned short that is read and
                                    // discarded. For example, bytes 00 03 followed by three data
                                    // bytes give a 3-byte block. A length of 0 leaves blockData
                                    // null, so the block is neither sent nor deleted.
                                    if (fileStreamPath2.exists()) {
                                        DataInputStream dataInputStream = null;
                                        try {
                                            dataInputStream = new DataInputStream(new FileInputStream(fileStreamPath2));
                                            int readUnsignedShort = dataInputStream.readUnsignedShort();
                                            if (readUnsignedShort != 0) {
                                                blockData = new byte[readUnsignedShort];
                                                dataInputStream.readFully(blockData);
                                                dataInputStream.readUnsignedShort();
                                            }
                                        } catch (Throwable th) {
                                            Log.getStackTraceString(th);
                                        } finally {
                                            com.bumptech.glide.d_2.c(dataInputStream);
                                        }
                                    }
                                    byte[] blockData2 = blockData;
                                    // Each block that was read is sent through the uploader for
                                    // its file name, and then the old-format block file is
                                    // deleted.
                                    if (blockData2 != null) {
                                        com.bumptech.glide.d_2.b();
                                        File fileStreamPath3 = AgentCore.context.getFileStreamPath(".yflurrydatasenderblock." + currBlockFileName);
                                        BlockUploader.forName(currBlockFileName).send(new BlockUploader(blockData2));
                                        com.bumptech.glide.d_2.b();
                                        File fileStreamPath4 = AgentCore.context.getFileStreamPath(".flurrydatasenderblock." + currBlockFileName);
                                        File file2 = AgentCore.context.getFileStreamPath(".flurrydatasenderblock." + currBlockFileName);
                                        if (file2.exists()) {
                                            file2.delete();
                                        }
                                    }
                                }
                                // Once all of an index's blocks are handled, its block list is
                                // written under the new index prefix and the old entry is removed.
                                senderIndex.writeEntries(currFileNameInIndex, block, ".YFlurrySenderIndex.info.");
                                SenderIndex.remove(currFileNameInIndex);
                            }
                        }
                    }
                    // The old main index is removed even if it listed nothing.
                    SenderIndex.remove(baseName);
                } else {
                    // With no old-format main index, the index file from indexFileName(baseName)
                    // is parsed. Each entry's name becomes a per-sender index to load, and a null
                    // result is logged and leaves the list empty.
                    File file2 = AgentCore.context.getFileStreamPath(SenderIndex.indexFileName(senderIndex.baseName));
                    List<IndexEntry> entries = (List) new MultiHolder(file2, baseName, 1, new AdapterWrapper(senderIndex, 12)).readFromFile();
                    if (entries == null) {
                        RuntimeUtils.log(4, "New main file also not found. returning..");
                    } else {
                        for (IndexEntry indexEntry : entries) {
                            filesToReadFrom.add(indexEntry.name);
                        }
                    }
                }
                // For each per-sender index gathered by either path, its block names are read
                // under the senderIndex lock. A null read becomes an empty list, and only
                // non-empty lists are put into the cache.
                Iterator it3 = filesToReadFrom.iterator();
                while (it3.hasNext()) {
                    String currFileNameInIndex2 = (String) it3.next();
                    List list;
                    synchronized (senderIndex) {
                        com.bumptech.glide.d_2.b();
                        Objects.toString(AgentCore.context.getFileStreamPath(SenderIndex.indexFileName(currFileNameInIndex2)));
                        List<IndexEntry> blockEntries = (List) new MultiHolder(AgentCore.context.getFileStreamPath(SenderIndex.indexFileName(currFileNameInIndex2)),
                                ".YFlurrySenderIndex.info.", 1, new TestSuiteHolder(senderIndex, 20)).readFromFile();
                        if (blockEntries == null) {
                            list = Collections.emptyList();
                        } else {
                            ArrayList blockNames = new ArrayList();
                            for (IndexEntry blockEntry : blockEntries) {
                                blockNames.add(blockEntry.name);
                            }
                            list = blockNames;
                        }
                    }
                    if (list != null && !list.isEmpty()) {
                        senderIndex.cache.put(currFileNameInIndex2, list);
                    }
                }
                AnalyticsClient client = sender.client;
                // This post happens after the cache is filled by the loop above.
                client.post(new QueueRunnable(client, 4));
                ((WidgetListOwner) globalRegister.registry.owner).widgetList.update(null);
                TaskQueue storageTracker = globalRegister.storageTracker;
                File currentCrashFolder = new File(FeatureFlags.getDirectoryPath());
                File[] listFiles = currentCrashFolder.listFiles();
                if (listFiles != null) {
                    for (int i = 0; i < listFiles.length; i++) {
                        if (listFiles[i].isFile()) {
                            listFiles[i].getName();
                        } else if (listFiles[i].isDirectory()) {
                            listFiles[i].getName();
                        }
                    }
                }
                System.out.println();
                // Only a listing that is non-null and non-empty is handed to storageTracker as a
                // kind-19 ErrorRunnable. The kind-18 post after it is made in every case.
                if (listFiles != null) {
                    List<File> list2 = Arrays.asList(listFiles);
                    if (!(list2 == null || list2.size() == 0)) {
                        storageTracker.post(new ErrorRunnable(storageTracker, 19, list2));
                    }
                }
                storageTracker.post(new ErrorRunnable(storageTracker, 18, storageTracker));
                // The optional bridge module is looked up by name only while bridgeLoaded is
                // false. The flag is set even when the class is absent, so later kind-1 runs never
                // retry. The AgentCore class lock guards the flag.
                synchronized (AgentCore.class) {
                    if (!AgentCore.bridgeLoaded) {
                        try {
                            ModuleRegistry.registerModule(Class.forName("com.flurry.android.bridge.FlurryBridgeModule"));
                        } catch (NoClassDefFoundError | ClassNotFoundException e) {
                        }
                        AgentCore.bridgeLoaded = true;
                    }
                }
                LinkedHashMap registrations = ModuleRegistry.registrations;
                ArrayList arrayList3;
                // The registrations are copied under their lock, so the loop below works on a
                // snapshot.
                synchronized (registrations) {
                    arrayList3 = new ArrayList(registrations.values());
                    ArrayList<ModuleManager> arrayList = ModuleRegistry.pending;
                }
                for (ModuleManager moduleManager : (ArrayList<ModuleManager>) arrayList3) {
                    String intf = moduleManager.toString();
                    // Failures are caught per module, so one module cannot stop the loop over the
                    // rest.
                    try {
                        Class clz = moduleManager.moduleClass;
                        if (clz != null) {
                            android.support.v4.media.d_2.u(clz.newInstance());
                            throw null;
                        }
                    } catch (Exception e) {
                        String.valueOf(moduleManager.moduleClass);
                        Log.getStackTraceString(e);
                    }
                }
                List list4 = (List) this.second;
                // The add-ons are handled at most once, guarded by AgentCore.registered under the
                // class lock. A null list still sets the flag.
                synchronized (AgentCore.class) {
                    if (!AgentCore.registered) {
                        if (list4 != null) {
                            for (Object obj : list4) {
                                android.support.v4.media.d_2.u(obj);
                                ArrayList addOns = ModuleRegistry.pending;
                                "Register Add-On ".concat("null");
                            }
                        }
                        AgentCore.registered = true;
                    }
                }
                // initModules runs on every kind-1 perform, under the AgentCore class lock.
                synchronized (AgentCore.class) {
                    ModuleRegistry.initModules();
                }
                return;
            // For kind 2, first is an EventListener and second a LifecycleEvent.
            case 2:
                ((EventListener) this.first).onEvent((LifecycleEvent) this.second);
                return;
            // For any other kind, second must be a StateChange, which is delivered to the listener
            // in first. A different type throws ClassCastException.
            default:
                ((EventListener) this.first).onEvent((StateChange) this.second);
                return;
        }
    }
}
