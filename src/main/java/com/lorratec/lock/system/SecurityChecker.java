package com.lorratec.lock.system;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Looks for signs of ARP spoofing in the kernel's ARP table.
 */
public class SecurityChecker {

    /**
     * False when two addresses resolve to one hardware address (someone answers for another host,
     * usually the router); true otherwise, and when the table cannot be read.
     */
    public static boolean isArpTableValid() {
        List<String[]> table = readArpTable();
        if (table == null) {
            return true;
        }
        HashSet<String> macs = new HashSet<>();
        for (String[] entry : table) {
            if (!macs.add(entry[1])) {
                return false;
            }
        }
        return true;
    }

    /** The complete entries of /proc/net/arp as {ip, mac, device}; null when it cannot be read. */
    static List<String[]> readArpTable() {
        List<String[]> entries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] cols = line.trim().split("\\s+");
                // flags 0x2 marks a resolved entry
                if (cols.length >= 6 && "0x2".equals(cols[2]) && !"00:00:00:00:00:00".equals(cols[3])) {
                    entries.add(new String[]{cols[0], cols[3], cols[5]});
                }
            }
        } catch (Exception e) {
            return null;
        }
        return entries;
    }
}
