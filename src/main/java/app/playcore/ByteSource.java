package app.playcore;

import java.security.MessageDigest;

/**
 * Bytes that can be fed, a range at a time, to message digests.
 */
interface ByteSource {
    long size();

    void updateDigest(MessageDigest[] messageDigestArr, long offset, int length);
}
