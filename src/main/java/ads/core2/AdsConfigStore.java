/*
 * Reads the ads configuration protobuf midevex.bin either from the APK assets or from the app's
 * private files directory, and writes it back to the latter. Read failures are printed and
 * replaced by a newly constructed configuration, so both loaders return a non-null object.
 */
package ads.core2;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * 负责从assets/files中加载或保存配置文件
 */
public class AdsConfigStore {

    public static MideVexProto.AdsConfiguration loadAssetConfig(Context context) {
        MideVexProto.AdsConfiguration config = null;
        try {
            InputStream in = context.getAssets().open("midevex.bin");
            byte[] data = AdsUtils.readAllBytes(in);
            in.close();
            config = MideVexProto.AdsConfiguration.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (config == null) {
            config = new MideVexProto.AdsConfiguration();
        }
        return config;
    }

    /**
     * Opening in rw mode creates the file when it is absent. The exclusive file lock blocks while
     * another process holds it, which keeps this read from overlapping a locked write by
     * saveFileConfig elsewhere.
     */
    public static MideVexProto.AdsConfiguration loadFileConfig(Context context) {
        File file = context.getFileStreamPath("midevex.bin");
        MideVexProto.AdsConfiguration config = null;
        try (RandomAccessFile fp = new RandomAccessFile(file, "rw")) {
            FileChannel fc = fp.getChannel();
            FileLock flt = fc.lock();
            byte[] data = new byte[(int) fp.length()];
            fp.seek(0);
            fp.read(data);
            config = MideVexProto.AdsConfiguration.parseFrom(data);
            flt.close();
            fc.close();
            fp.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (config == null) {
            config = new MideVexProto.AdsConfiguration();
        }
        return config;
    }

    public static void saveFileConfig(Context context, MideVexProto.AdsConfiguration config) {
        // Skips the write when the stored version equals the new one. A missing or unreadable file
        // is compared as the default configuration returned by loadFileConfig.
        if (loadFileConfig(context).version == config.version) {
            return;
        }
        File file = context.getFileStreamPath("midevex.bin");
        try (RandomAccessFile fp = new RandomAccessFile(file, "rw")) {
            FileChannel fc = fp.getChannel();
            FileLock flt = fc.lock();
            byte[] data = MessageNano.toByteArray(config);
            fp.seek(0);
            // Truncating to the new size before writing keeps a shorter configuration from ending
            // in leftover bytes of a longer old one.
            fp.setLength(data.length);
            fp.write(data);
            flt.close();
            fc.close();
            fp.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
