/*
 * Collects text fields and file or stream parts, then serializes them into a multipart/form-data
 * body. Text fields come first in insertion order, then file parts in the order they were added.
 * getBody may run once per attempt, so files are reopened each time and a stream is replaced by an
 * in-memory copy of what was read from it.
 */
package com.android.volley.toolbox.manager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * multipart 上传参数：文本参数与文件参数，为空的值不上传
 */
public class MultipartRequestParams {

    // 文本参数
    private final Map<String, String> mUrlParams = new LinkedHashMap<String, String>();
    // 文件参数
    private final List<FilePart> mFileParams = new ArrayList<FilePart>();

    /**
     * One file part: exactly one of file and in is set, and name is the filename sent.
     */
    private static class FilePart {
        String key;
        String name;
        File file;
        InputStream in;
    }

    public void put(String key, String value) {
        if (value != null) {
            // A text key put twice keeps its first position but takes the last value.
            mUrlParams.put(key, value);
        }
    }

    public void put(String key, File file) {
        if (file != null) {
            add(key, file, null, file.getName());
        }
    }

    public void put(String key, File[] files) {
        for (File file : files) {
            put(key, file);
        }
    }

    public void put(String key, InputStream in, String name) {
        if (in != null) {
            add(key, null, in, name);
        }
    }

    public void put(String key, InputStream[] ins, String[] names) {
        for (int i = 0; i < ins.length; i++) {
            // Missing names fall back to the key, e.g. three streams with names {"a"} get
            // filenames a, key, key.
            put(key, ins[i], names != null && i < names.length ? names[i] : null);
        }
    }

    private void add(String key, File file, InputStream in, String name) {
        FilePart part = new FilePart();
        part.key = key;
        part.file = file;
        part.in = in;
        // 没有文件名时用参数名
        part.name = name == null || name.length() == 0 ? key : name;
        mFileParams.add(part);
    }

    /** 按 boundary 拼出请求体 */
    public byte[] getBody(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> entry : mUrlParams.entrySet()) {
            // Each text part is --boundary, its Content-Disposition line, a blank line, the value
            // and CRLF.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
        }
        for (FilePart part : mFileParams) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.key
                    + "\"; filename=\"" + part.name + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                    .getBytes("UTF-8"));
            InputStream in = part.file != null ? new FileInputStream(part.file) : part.in;
            // start marks where this part's content begins in out, so the copy below holds only
            // that part's bytes.
            int start = out.size();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            if (part.file != null) {
                in.close();
            } else {
                // 流只能读一次，留下读到的内容，重试时再拼请求体
                part.in = new ByteArrayInputStream(out.toByteArray(), start, out.size() - start);
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The closing delimiter adds two dashes after the boundary.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }
}
