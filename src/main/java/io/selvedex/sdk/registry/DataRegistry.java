/*
 * Keeps ConfigItem values by ConfigKey in memory and mirrors them to one PreferenceStore string.
 * The constructor loads that string through parseEntries, and put writes it back through
 * saveIfDirty when a persistent entry is stored. put never replaces an entry with one of lower
 * priority, and it may call per-key listeners. Typed getters read under the read lock of the same
 * ReentrantReadWriteLock that put and addListener write under, and they fall back to the caller's
 * default on a missing key or a bad value.
 */
package io.selvedex.sdk.registry;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.config.ConfigItem;
import io.selvedex.sdk.config.ConfigKey;
import io.selvedex.sdk.config.DataType;
import io.selvedex.sdk.reporting.ErrorReporter;
import io.selvedex.sdk.storage.PreferenceStore;
import text.MessageFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataRegistry {

    public static class DataNotFoundException extends Exception {}

    public final PreferenceStore store;
    public final ErrorReporter logger;
    /**
     * As a ConcurrentHashMap this map rejects null keys and values, which is why put drops an
     * entry whose key is null.
     */
    public ConcurrentHashMap<ConfigKey, ConfigItem> entries;
    public final ReentrantReadWriteLock lock;
    /**
     * Plain HashMap. addListener changes it and put reads it, both under the write lock.
     */
    public HashMap<ConfigKey, List<DataChangeListener>> listeners;
    /**
     * While this is false, put stores values without calling any listener, even ones registered
     * through addListener.
     */
    public boolean notifyListeners = false;
    public boolean dirty = false;

    public DataRegistry(PreferenceStore store, ErrorReporter logger) {
        this.entries = new ConcurrentHashMap<>();
        this.store = store;
        this.logger = logger;
        this.listeners = new HashMap<>();
        lock = new ReentrantReadWriteLock();

        String jsonValue = this.store.getString("abx_data_registry_v1");
        if (jsonValue == null) {
            logger.report("DataRegistry 데이터가 없습니다. 앱을 최초 실행했거나, 사용자가 데이터를 삭제할경우 발생합니다.");
        } else {
            parseEntries(jsonValue);
        }
    }

    /**
     * Rebuilds entries from a payload of the form {dataUnits:[...]}, one ConfigItem per element. A
     * duplicated key code keeps the later element, because entries.put bypasses the priority check
     * in put. Any failure outside the inner try, such as a missing priority or a non-JSON payload,
     * ends the loop and is logged with the payload, and the elements already read stay in place.
     */
    public final void parseEntries(String payload) {
        try {
            JSONArray responseArray = new JSONObject(payload).getJSONArray("dataUnits");

            for (int i = 0; i < responseArray.length(); i++) {
                JSONObject object = responseArray.getJSONObject(i);

                String value = null;
                String provider = null;
                // If src_value is missing, both value and provider stay null. If only provider is
                // missing, value was already read but is reset to null, so an item never keeps a
                // value without its provider.
                try {
                    value = object.getString("src_value");
                    provider = object.getString("provider");
                } catch (JSONException e) {
                    // 키가 없으면 값은 null로 처리
                    value = null;
                }

                entries.put(
                        ConfigKey.fromCode(object.getInt("key")),
                        new ConfigItem(
                                ConfigKey.fromCode(object.getInt("key")),
                                value,
                                object.getInt("priority"),
                                provider,
                                object.getBoolean("is_persistence")
                        )
                );
            }
        } catch (Exception e) {
            AbxLog.e(e, true);
            AbxLog.d(MessageFormatter.concat("DataRegistry에서 전체 항목을 가져오는데 실패했습니다. 원본 JSON : ", payload), true);
        }
    }

    /**
     * Serializes every entry through ConfigItem.getJson into the dataUnits array that parseEntries
     * reads back. If a ConcurrentModificationException is caught, the object is returned without
     * dataUnits.
     */
    public final String toJsonString() throws JSONException {
        JSONObject object = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (ConfigItem item : entries.values()) {
                array.put(item.getJson());
            }
            object.put("dataUnits", array);
        } catch (ConcurrentModificationException e) {
            AbxLog.d("DataRegistry.toJsonString exception: " + Arrays.toString(e.getStackTrace()), true);
        }
        return object.toString();
    }

    /**
     * Synchronized on the registry, so two calls never write the store at the same time.
     */
    public synchronized void saveIfDirty() {
        if (dirty) {
            // Cleared before the registry is read, so a persistent put made meanwhile sets it again
            // and is written by its own call. It stays cleared even when serialization fails, so
            // nothing is written again until the next persistent put.
            dirty = false;
            try {
                store.putString("abx_data_registry_v1", toJsonString());
            } catch (JSONException e) {
                AbxLog.d("DataRegistry 데이터를 저장하지 못했습니다. 이런 경우는 발생해서는 안됩니다.", true);
            }
        }
    }

    /**
     * 지정된 키에 값을 Increment 합니다.
     */
    public synchronized long increment(ConfigKey key) {
        // Example: a stored count of 7 returns and stores 8, and with no entry getLong gives 0, so
        // the result is 1. The method lock orders increments only against each other and against
        // saveIfDirty.
        long value = getLong(key, 0) + 1;
        // Priority 5 with persistence true means the count is saved. An existing entry with a
        // priority above 5 keeps its value, yet the incremented number is still returned.
        put(new ConfigItem(key, value, 5, DataRegistry.class.getName(), true));
        return value;
    }

    public void put(ConfigItem entry) {
        lock.writeLock().lock();
        try {
            // A null entry or key changes nothing, though the finally block still calls
            // saveIfDirty.
            if (entry == null || entry.key == null) {
                return;
            }

            // Entry 저장
            ConfigItem stored = entries.get(entry.key);
            // Equal priority counts as a win, so of two writes at the same priority the later one
            // is kept. A lower priority is dropped without notifying anyone or marking the
            // registry dirty.
            if (stored == null || entry.priority >= stored.priority) {
                // 신규 데이터이거나 또는 기존데이터와 우선 순위가 같거나 새 데이터의 우선 순위가 더 큰경우 저장합니다.
                entries.put(entry.key, entry);

                // Notify listener
                if (this.notifyListeners) {
                    List<DataChangeListener> listeners = this.listeners.get(entry.key);
                    if (listeners != null) {
                        for (DataChangeListener listener : listeners) {
                            // Listeners receive the previous item (null for a new key) and the new
                            // one. They run under the write lock, so other threads wait until they
                            // return.
                            listener.onChanged(stored, entry);
                        }
                    }
                }

                // OR-ed in so that a non-persistent write never cancels a save still pending from
                // an earlier persistent one.
                dirty |= entry.persistence;
            }
        } finally {
            lock.writeLock().unlock();
            // Saving after the unlock keeps the store write outside the write lock, so readers are
            // not blocked by it.
            saveIfDirty();
        }
    }

    /**
     * Null covers both a missing key and an entry whose type is not BOOLEAN.
     */
    public Boolean getBooleanOrNull(ConfigKey key) {
        try {
            return getBooleanOrThrow(key);
        } catch (ConfigItem.DataTypeMismatchException e) {
            return null;
        } catch (DataNotFoundException e) {
            return null;
        }
    }

    public boolean getBooleanOrThrow(ConfigKey key) throws ConfigItem.DataTypeMismatchException, DataNotFoundException {
        if (entries.containsKey(key)) {
            ConfigItem item = entries.get(key);
            if (item.type == DataType.BOOLEAN) {
                // Boolean.parseBoolean yields true only for "true" in any letter case, and any
                // other text, or null, gives false.
                return Boolean.parseBoolean(item.value);
            } else {
                throw new ConfigItem.DataTypeMismatchException();
            }
        } else {
            throw new DataNotFoundException();
        }
    }

    /**
     * Returns def for a missing key, a non-INT entry or a value that Integer.parseInt rejects, and
     * the last two cases are logged. Example: an INT entry "12" gives 12, while a DOUBLE entry
     * gives def.
     */
    public int getInt(ConfigKey key, int def) {
        lock.readLock().lock();
        try {
            ConfigItem item = entries.get(key);
            int returnValue;
            if (item == null) {
                returnValue = def;
            } else {
                if (item.type == DataType.INT) {
                    returnValue = Integer.parseInt(item.value);
                } else {
                    throw new ConfigItem.DataTypeMismatchException();
                }
            }
            return returnValue;
        } catch (Exception e) {
            AbxLog.e(e, true);
            return def;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Accepts an entry of any type and converts it with ConfigItem.asString, falling back to def
     * only when that conversion throws.
     */
    public String getString(ConfigKey key, String def) {
        lock.readLock().lock();
        try {
            ConfigItem item = entries.get(key);
            if (item == null) {
                return def;
            }
            return item.asString();
        } catch (Exception e) {
            AbxLog.e(e, true);
            return def;
        } finally {
            lock.readLock().unlock();
        }
    }

    public boolean getBoolean(ConfigKey key, boolean def) {
        lock.readLock().lock();
        try {
            ConfigItem item = entries.get(key);
            boolean returnValue;
            if (item == null) {
                returnValue = def;
            } else {
                if (item.type == DataType.BOOLEAN) {
                    returnValue = Boolean.parseBoolean(item.value);
                } else {
                    throw new ConfigItem.DataTypeMismatchException();
                }
            }
            return returnValue;
        } catch (Exception e) {
            AbxLog.e(e, true);
            return def;
        } finally {
            lock.readLock().unlock();
        }
    }

    public double getDouble(ConfigKey key, double def) {
        lock.readLock().lock();
        try {
            ConfigItem item = entries.get(key);
            double returnValue;
            if (item == null) {
                returnValue = def;
            } else {
                if (item.type == DataType.DOUBLE) {
                    returnValue = Double.parseDouble(item.value);
                } else {
                    throw new ConfigItem.DataTypeMismatchException();
                }
            }
            return returnValue;
        } catch (Exception e) {
            AbxLog.e(e, true);
            return def;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Unlike getInt, no type check is made here: conversion is left to ConfigItem.asLong, and any
     * exception from it returns def.
     */
    public long getLong(ConfigKey key, long def) {
        lock.readLock().lock();
        try {
            ConfigItem item = entries.get(key);
            if (item == null) {
                return def;
            }
            return item.asLong();
        } catch (Exception e) {
            AbxLog.e(e, true);
            return def;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Listeners for one key are kept in registration order, and the same listener added twice is
     * called twice per change.
     */
    public void addListener(ConfigKey key, DataChangeListener listener) {
        lock.writeLock().lock();
        try {
            List<DataChangeListener> matches;
            if (!listeners.containsKey(key)) {
                // Wrapped in an ArrayList because the list from Arrays.asList has a fixed size and
                // later registrations add to it.
                matches = new ArrayList<>(Arrays.asList(listener));
                listeners.put(key, matches);
            } else {
                matches = listeners.get(key);
                if (matches != null) {
                    matches.add(listener);
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
