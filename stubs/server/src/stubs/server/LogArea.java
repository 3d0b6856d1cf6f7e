package stubs.server;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zalrelin.daq.utils.proto.ProtoDaq;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics log engine: POST /encryptLog takes a protobuf {@code Daq} batch (click, page and
 * exposure dots, risk records), keeps every dot it holds and answers a protobuf
 * {@code ResponeResult} (result 1 and the number of dots taken, or result 0 for a body that is no
 * Daq).
 */
public final class LogArea {
    private LogArea() {
    }

    /** The dots received so far, in arrival order. */
    public static final class Received {
        private final List<ProtoDaq.Daq.Dot> dots = new ArrayList<>();
        private int riskCount;

        public synchronized List<ProtoDaq.Daq.Dot> dots() {
            return new ArrayList<>(dots);
        }

        public synchronized int riskCount() {
            return riskCount;
        }

        synchronized void add(ProtoDaq.Daq daq) {
            dots.addAll(daq.getDotList());
            riskCount += daq.getRiskCount();
        }
    }

    static void install(MallServer server) {
        server.register("encryptLog", LogArea::encryptLog);
    }

    /** What the server has received (for tests and the start command's report). */
    public static Received received(State state) {
        return state.part(Received.class, Received::new);
    }

    static Object encryptLog(Exchange call) {
        ProtoDaq.Daq.ResponeResult.Builder result = ProtoDaq.Daq.ResponeResult.newBuilder();
        ProtoDaq.Daq daq;
        try {
            daq = ProtoDaq.Daq.parseFrom(call.bytes);
        } catch (InvalidProtocolBufferException e) {
            return result.setResult(0).setMessage("bad daq: " + e.getMessage()).build().toByteArray();
        }
        if (daq.getDotCount() == 0 && daq.getRiskCount() == 0) {
            return result.setResult(0).setMessage("empty daq").build().toByteArray();
        }
        received(call.state).add(daq);
        return result.setResult(1)
                .setData(String.valueOf(daq.getDotCount() + daq.getRiskCount()))
                .setMessage("ok")
                .build().toByteArray();
    }
}
