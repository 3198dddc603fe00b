/*
 * Robolectric's stand-in for MifareClassic (the app's reading and writing code calls it): a
 * connection to the MifareClassicCard whose UID the tag carries. connect and close open and end the
 * connection; authenticating a sector compares the key with the card's trailer, and a read or a
 * write reaches only the blocks of the sector last authenticated on this connection, as on a real
 * card. A card taken away fails every call with TagLostException, one never made or not
 * authenticated fails as a transceive error (IOException). Sizes and block numbering stay
 * MifareClassic's own code (a 1K card from its SAK).
 */
package ru.renremex.gorodpay.stubs.nfc;

import android.nfc.TagLostException;
import android.nfc.tech.MifareClassic;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

@Implements(MifareClassic.class)
public class ShadowMifareClassic extends ShadowBasicTagTechnology {

    @RealObject
    private MifareClassic realMifare;

    private boolean connected;
    private int authenticatedSector = -1;

    @Implementation
    @Override
    protected void connect() throws IOException {
        card().checkNear();
        connected = true;
        authenticatedSector = -1;
    }

    @Implementation
    @Override
    protected void close() {
        connected = false;
        authenticatedSector = -1;
    }

    @Implementation
    @Override
    protected boolean isConnected() {
        return connected;
    }

    @Implementation
    protected boolean authenticateSectorWithKeyA(int sector, byte[] key) throws IOException {
        return authenticate(sector, key, true);
    }

    @Implementation
    protected boolean authenticateSectorWithKeyB(int sector, byte[] key) throws IOException {
        return authenticate(sector, key, false);
    }

    @Implementation
    protected byte[] readBlock(int blockIndex) throws IOException {
        checkBlock(blockIndex);
        return card().read(blockIndex);
    }

    @Implementation
    protected void writeBlock(int blockIndex, byte[] data) throws IOException {
        checkBlock(blockIndex);
        card().write(blockIndex, data);
    }

    private boolean authenticate(int sector, byte[] key, boolean keyA) throws IOException {
        if (sector < 0 || sector >= realMifare.getSectorCount()) throw new IndexOutOfBoundsException("sector out of bounds: " + sector);
        checkConnected();
        // a failed authentication halts the card: nothing is open until the next one succeeds
        authenticatedSector = card().authenticate(sector, key, keyA) ? sector : -1;
        return authenticatedSector == sector;
    }

    private void checkBlock(int blockIndex) throws IOException {
        if (blockIndex < 0 || blockIndex >= realMifare.getBlockCount()) throw new IndexOutOfBoundsException("block out of bounds: " + blockIndex);
        checkConnected();
        card().checkNear();
        if (realMifare.blockToSector(blockIndex) != authenticatedSector) throw new IOException("Transceive failed");
    }

    private void checkConnected() {
        if (!connected) throw new IllegalStateException("Call connect() first!");
    }

    private MifareClassicCard card() throws IOException {
        MifareClassicCard card = MifareClassicCard.of(realMifare.getTag());
        if (card == null) throw new TagLostException("Tag was lost.");
        return card;
    }
}
