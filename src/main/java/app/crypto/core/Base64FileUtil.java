package app.crypto.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Base64FileUtil {
    private static final int BUFFER_SIZE = 1024;

    /**
     * 根据byte数组的内容生成文件
     *
     * @param bytes byte数组
     * @param path  文件生成的路径(包含文件名) 如:D://test.jpg
     */
    public static void writeBytesToFile(byte[] bytes, String path) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new ByteArrayInputStream(bytes);
            File file = new File(path);
            // 如果文件的目录不存在则创建
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            byte[] buff = new byte[BUFFER_SIZE];
            int len = 0;
            while ((len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
                out.flush();
            }
            out.close();
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Convert a BASE64 encoded String into a byte[]
     *
     * @param input Base64 encoded string.
     * @return byte[] of decoded data, or null if the input is not valid Base64.
     */
    public static byte[] decodeBase64(String input) throws Exception {
        return Base64Coder.decode(input);
    }

    /**
     * transfer file content to a File on your disk
     *
     * @param filePath your file path
     * @param base64   your base64 source
     * @throws Exception
     */
    public static void writeBase64ToFile(String filePath, String base64) throws Exception {
        byte[] fileBytes = decodeBase64(base64);
        writeBytesToFile(fileBytes, filePath);
    }

    /**
     * 将byte数组编码为Base64字符串
     */
    public static String encodeBase64(byte[] bfile) throws Exception {
        return new String(Base64Coder.encode(bfile));
    }

    /**
     * read a file from your disk to a base64 string
     *
     * @param filePath your file path
     * @return
     * @throws Exception
     */
    public static String readFileAsBase64(String filePath) throws Exception {
        byte[] bytes = readFileBytes(filePath);
        return encodeBase64(bytes);
    }

    /**
     * read byte form a file
     *
     * @param filePath
     * @return
     */
    public static byte[] readFileBytes(String filePath) {
        FileInputStream in = null;
        ByteArrayOutputStream out = null;
        byte[] data = new byte[0];
        File file = new File(filePath);
        if (!file.exists()) {
            return data;
        }
        try {
            in = new FileInputStream(file);
            out = new ByteArrayOutputStream(2048);
            byte[] buff = new byte[BUFFER_SIZE];
            int len = 0;
            while ((len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
                out.flush();
            }
            out.close();
            in.close();
            data = out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }


}
