// Stand-in for the Flurry Analytics SDK's data block store (R8 name): forName(name) stores a block's bytes under that
// name in the app's files (the new-format block file); nothing is uploaded.
package net.zallario;

import java.io.FileOutputStream;

public final class BlockUploader {
    public final String name;
    public final byte[] data;

    public BlockUploader(byte[] data) {
        this.name = null;
        this.data = data;
    }

    private BlockUploader(String name) {
        this.name = name;
        this.data = null;
    }

    public static BlockUploader forName(String name) {
        return new BlockUploader(name);
    }

    public void send(BlockUploader block) {
        try (FileOutputStream out = new FileOutputStream(AgentCore.context.getFileStreamPath(".yflurrydatasenderblock." + name))) {
            out.write(block.data);
        } catch (Exception e) {
            e.toString();
        }
    }
}
