/*
 * A MIFARE Classic 1K card in memory, the NFC card of the stand-in: its UID and its 16 sectors of
 * four 16-byte blocks. The last block of each sector is its trailer, laid out as on a real card:
 * key A in bytes 0-5, the access bits in 6-9, key B in 10-15 (a new card has the transport keys
 * FF..FF). tag() is the android.nfc.Tag a phone sees when the card is held to it (NfcA with the
 * card's SAK and ATQA, and MifareClassic); ShadowMifareClassic finds the card by that tag's UID and
 * authenticates, reads and writes these blocks. takeAway() lifts the card off the phone: every
 * operation then fails as a lost tag, until putBack().
 */
package ru.renremex.gorodpay.stubs.nfc;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.os.Bundle;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MifareClassicCard {

    public static final int SECTOR_COUNT = 16;
    public static final int BLOCKS_PER_SECTOR = 4;
    public static final int BLOCK_SIZE = 16;

    /** The transport configuration a card leaves the factory with: both keys FF..FF. */
    public static final byte[] KEY_DEFAULT = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
    private static final byte[] ACCESS_BITS_DEFAULT = {(byte) 0xFF, 0x07, (byte) 0x80, 0x69};

    /** NfcA's SAK of a MIFARE Classic 1K and its ATQA, as the tag reports them. */
    private static final short SAK_CLASSIC_1K = 0x08;
    private static final byte[] ATQA_CLASSIC_1K = {0x04, 0x00};

    /** TagTechnology.NFC_A and TagTechnology.MIFARE_CLASSIC. */
    private static final int TECH_NFC_A = 1;
    private static final int TECH_MIFARE_CLASSIC = 8;

    /** The cards made in this run, by UID: the tag a phone sees names its card by the UID alone. */
    private static final Map<String, MifareClassicCard> CARDS = new ConcurrentHashMap<>();

    private final byte[] uid;
    private final byte[][] blocks = new byte[SECTOR_COUNT * BLOCKS_PER_SECTOR][BLOCK_SIZE];
    private volatile boolean near = true;

    public MifareClassicCard(byte[] uid) {
        this.uid = uid.clone();
        for (int sector = 0; sector < SECTOR_COUNT; sector++) {
            setKeys(sector, KEY_DEFAULT, KEY_DEFAULT);
        }
        System.arraycopy(this.uid, 0, blocks[0], 0, Math.min(this.uid.length, BLOCK_SIZE));
        CARDS.put(hex(this.uid), this);
    }

    /** The card the tag was read from, or null when no card of that UID was made. */
    public static MifareClassicCard of(Tag tag) {
        return CARDS.get(hex(tag.getId()));
    }

    public byte[] uid() {
        return uid.clone();
    }

    /** The tag a phone sees while the card is held to it. */
    public Tag tag() {
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", SAK_CLASSIC_1K);
        nfcA.putByteArray("atqa", ATQA_CLASSIC_1K);
        return Tag.createMockTag(
                uid.clone(),
                new int[] {TECH_NFC_A, TECH_MIFARE_CLASSIC},
                new Bundle[] {nfcA, new Bundle()},
                System.nanoTime()
        );
    }

    /** Puts keys A and B into the sector's trailer (the issuer's keying). */
    public synchronized void setKeys(int sector, byte[] keyA, byte[] keyB) {
        byte[] trailer = blocks[trailerBlock(sector)];
        System.arraycopy(keyA, 0, trailer, 0, 6);
        System.arraycopy(ACCESS_BITS_DEFAULT, 0, trailer, 6, 4);
        System.arraycopy(keyB, 0, trailer, 10, 6);
    }

    /** The sector's data blocks (all but the trailer), 48 bytes. */
    public synchronized byte[] sectorData(int sector) {
        byte[] data = new byte[(BLOCKS_PER_SECTOR - 1) * BLOCK_SIZE];
        for (int i = 0; i < BLOCKS_PER_SECTOR - 1; i++) {
            System.arraycopy(blocks[sector * BLOCKS_PER_SECTOR + i], 0, data, i * BLOCK_SIZE, BLOCK_SIZE);
        }
        return data;
    }

    /** Fills the sector's data blocks from the start of data (the issuer's image); the rest stays zero. */
    public synchronized void setSectorData(int sector, byte[] data) {
        for (int i = 0; i < BLOCKS_PER_SECTOR - 1; i++) {
            byte[] block = new byte[BLOCK_SIZE];
            int from = i * BLOCK_SIZE;
            if (from < data.length) System.arraycopy(data, from, block, 0, Math.min(BLOCK_SIZE, data.length - from));
            blocks[sector * BLOCKS_PER_SECTOR + i] = block;
        }
    }

    /** Lifts the card off the phone. */
    public void takeAway() {
        near = false;
    }

    /** Holds the card to the phone again. */
    public void putBack() {
        near = true;
    }

    // ---- what the shadow does on the card ---------------------------------------------------

    void checkNear() throws TagLostException {
        if (!near) throw new TagLostException("Tag was lost.");
    }

    /** True when the key equals the one in the sector's trailer. */
    synchronized boolean authenticate(int sector, byte[] key, boolean keyA) throws TagLostException {
        checkNear();
        byte[] trailer = blocks[trailerBlock(sector)];
        byte[] stored = Arrays.copyOfRange(trailer, keyA ? 0 : 10, keyA ? 6 : 16);
        return key != null && Arrays.equals(stored, key);
    }

    /** A block as the card answers a read: key A of a trailer never leaves the card (zeros). */
    synchronized byte[] read(int block) throws TagLostException {
        checkNear();
        byte[] data = blocks[block].clone();
        if (block % BLOCKS_PER_SECTOR == BLOCKS_PER_SECTOR - 1) Arrays.fill(data, 0, 6, (byte) 0);
        return data;
    }

    /** Block 0 holds the UID and is written at the factory only. */
    synchronized void write(int block, byte[] data) throws IOException {
        checkNear();
        if (block == 0 || data.length != BLOCK_SIZE) throw new IOException("Transceive failed");
        blocks[block] = data.clone();
    }

    private static int trailerBlock(int sector) {
        return sector * BLOCKS_PER_SECTOR + BLOCKS_PER_SECTOR - 1;
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02X", b));
        return text.toString();
    }
}
