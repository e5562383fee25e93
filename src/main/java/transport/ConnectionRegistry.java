/*
 * Process-wide registry of transport entries, kept in separate concurrent maps keyed by each
 * entry's numeric log id. Add and remove calls for sockets, streams and servers put or drop an
 * entry under that id, so adding a second entry with the same id replaces the first. Stream
 * entries sit in a sorted skip-list map, socket and server entries in hash maps. Nested classes
 * capture the TLS details of an SSL session for reporting.
 */
package transport;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class ConnectionRegistry {

  private static final Logger LOG = Logger.getLogger(ConnectionRegistry.class.getName());

  /**
   * Shared instance returned by getInstance; the public constructor, marked for testing, builds
   * independent registries.
   */
  private static final ConnectionRegistry INSTANCE = new ConnectionRegistry();

  /**
   * Cipher suite and first local and peer certificates of an SSL session.
   */
  public static final class TlsSession {
    public final String cipherSuite;

    public final Certificate localCertificate;

    public final Certificate peerCertificate;

    public TlsSession(SSLSession session) {
      String cipherSuite = session.getCipherSuite();
      Certificate[] localCerts = session.getLocalCertificates();
      // Only the first certificate of each chain is kept; a null chain gives a null certificate.
      Certificate localCertificate = localCerts != null ? localCerts[0] : null;
      Certificate[] peerCerts = null;
      // Peer certificates throw when the peer was not verified; the failure is logged at FINE and
      // the peer certificate stays null, so construction still succeeds.
      try {
        peerCerts = session.getPeerCertificates();
      } catch (SSLPeerUnverifiedException e) {
        // peerHost is not verified
        LOG.log(Level.FINE, String.format("Peer cert not available for peerHost=%s", session.getPeerHost()), e);
      }
      Certificate peerCertificate = peerCerts != null ? peerCerts[0] : null;
      this.cipherSuite = cipherSuite;
      this.localCertificate = localCertificate;
      this.peerCertificate = peerCertificate;
    }
  }

  /**
   * Represents tls information for a socket.
   */
  public static final class SecurityInfo {
    public final TlsSession session;

    public SecurityInfo(TlsSession session) {
      // Rejects a null session with a NullPointerException at construction.
      this.session = Preconditions.checkNotNull(session);
    }
  }


  @VisibleForTesting
  public ConnectionRegistry() {
  }

  private final ConcurrentNavigableMap channelMap =
      new ConcurrentSkipListMap();

  private final ConcurrentNavigableMap streamMap =
      new ConcurrentSkipListMap();

  private final ConcurrentMap serverMap =
      new ConcurrentHashMap();

  private final ConcurrentMap socketMap =
      new ConcurrentHashMap();

  private final ConcurrentMap listenerMap =
      new ConcurrentHashMap();

  private static void putEntry(Map map, InternalEntry entry) {
    InternalEntry oldValue = (InternalEntry) map.put(entry.getLogId().getId(), entry);
  }

  private static void removeEntry(Map map, InternalEntry entry) {
    // Removal looks up the same id that putEntry used, so removing an entry whose id was replaced
    // also drops the newer entry.
    InternalEntry oldValue = (InternalEntry) map.remove(getId(entry));
  }

  public static ConnectionRegistry getInstance() {
    return INSTANCE;
  }

  public static long getId(Identifiable instrumented) {
    return instrumented.getLogId().getId();
  }

  public void addSocketEntry(InternalEntry entry) {
    putEntry(socketMap, entry);
  }

  public void addStreamEntry(InternalEntry entry) {
    putEntry(streamMap, entry);
  }

  public void addServerEntry(InternalEntry entry) {
    putEntry(serverMap, entry);
  }

  public void removeSocketEntry(InternalEntry entry) {
    removeEntry(socketMap, entry);
  }

  public void removeStreamEntry(InternalEntry entry) {
    removeEntry(streamMap, entry);
  }

  public void removeServerEntry(InternalEntry entry) {
    removeEntry(serverMap, entry);
  }
}
