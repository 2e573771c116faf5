// Stand-in for the backup host program that loads the plug-in: it is not available here.
package standin;

import com.ca.AzureLibrary.CAAzurePlugInLibrary;
import com.ca.AzureLibrary.CPluginMetaData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Usage: Host configuration.xml installFolder, then one plug-in call a line on standard input: a
 * public method's name and its arguments ("quoted" when they hold spaces; null for none; $ for the
 * last object handle returned; a number N for a byte[] gives an N-byte buffer to read into).
 */
public class Host {
    private static String lastHandle;

    public static void main(String[] args) throws Exception {
        CAAzurePlugInLibrary plugin = new CAAzurePlugInLibrary();
        String configXML = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        System.out.println("AzureInit " + plugin.AzureInit(configXML, args[1]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            List<String> words = new ArrayList<String>();
            Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
            while (m.find()) {
                words.add(m.group(1) != null ? m.group(1) : m.group(2));
            }
            if (!words.isEmpty() && !words.get(0).startsWith("#")) {
                System.out.println(words.get(0) + " " + call(plugin, words.get(0), words.subList(1, words.size())));
            }
        }
        System.out.println("AzureDeInit " + plugin.AzureDeInit());
    }

    private static String call(Object plugin, String name, List<String> words) throws Exception {
        Method chosen = null;
        for (Method method : plugin.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == words.size()) {
                Class<?>[] types = method.getParameterTypes();
                boolean fits = true;
                for (int i = 0; i < types.length; i++) {
                    fits &= (types[i] == String[].class) == words.get(i).contains(",") || types[i] != String.class && types[i] != String[].class;
                }
                if (fits || chosen == null) {
                    chosen = method;
                }
            }
        }
        if (chosen == null) {
            return "no such call";
        }
        Class<?>[] types = chosen.getParameterTypes();
        Object[] values = new Object[types.length];
        List<byte[]> buffers = new ArrayList<byte[]>();
        for (int i = 0; i < types.length; i++) {
            values[i] = convert(types[i], words.get(i));
            if (types[i] == byte[].class && words.get(i).matches("\\d+")) {
                buffers.add((byte[]) values[i]);
            }
        }
        Object result = chosen.invoke(plugin, values);
        if (result != null) {
            try {
                Object handle = result.getClass().getField("objHandle").get(result);
                if (handle != null) {
                    lastHandle = (String) handle;
                }
            } catch (NoSuchFieldException e) {
                // a result without a handle
            }
        }
        StringBuilder out = new StringBuilder(String.valueOf(result));
        for (byte[] buffer : buffers) {
            out.append(" read:").append(new String(buffer, StandardCharsets.UTF_8).replace("\0", ""));
        }
        return out.toString();
    }

    private static Object convert(Class<?> type, String word) {
        if ("null".equals(word)) {
            return null;
        }
        if ("$".equals(word)) {
            word = lastHandle;
        }
        if (type == String.class) {
            return word;
        } else if (type == long.class) {
            return Long.parseLong(word);
        } else if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        } else if (type == byte[].class) {
            return word.matches("\\d+") ? new byte[Integer.parseInt(word)] : word.getBytes(StandardCharsets.UTF_8);
        } else if (type == String[].class) {
            String[] items = word.split(",");
            for (int i = 0; i < items.length; i++) {
                items[i] = "$".equals(items[i]) ? lastHandle : items[i];
            }
            return items;
        } else if (type == CPluginMetaData[].class) {
            String[] items = word.split(",");
            CPluginMetaData[] metadata = new CPluginMetaData[items.length];
            for (int i = 0; i < items.length; i++) {
                metadata[i] = new CPluginMetaData();
                metadata[i].szPropertyName = items[i].substring(0, items[i].indexOf('='));
                metadata[i].val.szProperty = items[i].substring(items[i].indexOf('=') + 1);
            }
            return metadata;
        }
        throw new IllegalArgumentException("Cannot pass " + word + " as " + type.getSimpleName());
    }
}
