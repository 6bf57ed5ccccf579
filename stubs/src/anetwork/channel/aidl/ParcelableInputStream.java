/* Stand-in for the network SDK's response body stream. */
package anetwork.channel.aidl;

public interface ParcelableInputStream {
    int length();

    /** The count of bytes read, or -1 at the end. */
    int read(byte[] buffer);

    void close();
}
