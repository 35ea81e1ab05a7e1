package com.telvatra.kyxl.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.reloading.FileChangedReloadingStrategy;
import org.apache.log4j.Logger;

/**
 * 系统常量获取类
 */
@SuppressWarnings({"deprecation"})
public class PropUtil {
	/**
	 * LOG4J对象
	 */
	private static final Logger logger = Logger.getLogger(PropUtil.class);

	/**
	 * 类路径根目录
	 */
	private static final String root = PropUtil.class.getResource("/").getPath();

	/**
	 * 锁
	 */
	private static final byte[] lock = new byte[0];

	/**
	 * properties文件集合
	 */
	private static ConcurrentMap<String, PropertiesConfiguration> configMap = new ConcurrentHashMap<String, PropertiesConfiguration>();

	/**
	 * 属性文件位置
	 */
	private String configFile = null;
	/**
	 * 属性文件是否允许改变
	 */
	private boolean isChange = true;

	/**
	 * 
	 * 持有可改变与不可改变两个实例
	 *
	 */
	static private class Creater {

		/**
		 * Holder idiom: both instances are built only when Creater is first touched by getInstance
		 * or getUnChangeInstance, and class initialisation makes that thread-safe without a lock.
		 */
		public final static PropUtil changePropUtil = new PropUtil();

		public final static PropUtil unchangePropUtil = new PropUtil(false);
	}

	/**
	 * 默认构造可改变
	 */
	private PropUtil() {
	}

	/**
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 */
	private PropUtil(boolean isChange) {
		this.isChange = isChange;
	}

	/**
	 * 使用自定义的类加载器初始化
	 * 
	 * @param classLoader
	 *            类型加载器
	 * @param configFile
	 *            config路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 */
	public PropUtil(ClassLoader classLoader, String configFile, boolean isChange) {
		this.configFile = configFile;
		this.isChange = isChange;
	}

	/**
	 * 加载配置文件属性
	 * 
	 * @param configFile
	 *            文件路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @return PropertiesConfiguration
	 */
	@SuppressWarnings("unused")
	private static PropertiesConfiguration loadConfig(String configFile, boolean isChange) {
		// The map is keyed by the full path, so the first load fixes the reload mode: a later call
		// with the other isChange flag gets the cached object unchanged.
		PropertiesConfiguration config = configMap.get(configFile);
		if (config == null) {
			synchronized (lock) {
				try {
					// If loading throws, this fresh object is returned uncached and possibly
					// empty, so getters yield null or the default and the next call tries to load
					// again.
					config = new PropertiesConfiguration();
					// 不使用多个逗号列表
					config.setListDelimiter((char) 0);
					if (isChange == true) {
						// Loading from a File records where the data came from, which the
						// reloading strategy needs to watch that file and reread it on a later
						// access after it changes.
						config.load(new File(configFile));
						// 属性文件自动加载改变
						config.setReloadingStrategy(new FileChangedReloadingStrategy());
					} else {
						// A stream carries no file location, so this instance is read once and
						// never reloaded.
						try (InputStream inputStream = new FileInputStream(configFile)) {
							config.load(inputStream);
						}
					}
					configMap.put(configFile, config);
				} catch (Exception e) {
					logger.error("load config error: " + e);
				}
			}
		}
		return config;
	}

	/**
	 * 加载配置文件属性
	 * 
	 * @param classLoader
	 *            类型加载器
	 * @param configFile
	 *            文件路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @return PropertiesConfiguration
	 */
	@SuppressWarnings("unused")
	private static PropertiesConfiguration loadConfig(ClassLoader classLoader, String configFile, boolean isChange) {
		// The key here is the name as given, not prefixed with root, yet it shares configMap with
		// the path-based loader, so identical strings from both loaders map to one entry.
		PropertiesConfiguration config = configMap.get(configFile);
		if (config == null) {
			synchronized (lock) {
				try {
					// A null classLoader throws here, before config is assigned, so this method
					// then returns null; each public getter's catch turns that into null or its
					// default.
					InputStream inputStream = classLoader.getResourceAsStream(configFile);
					config = new PropertiesConfiguration();
					// 不使用多个逗号列表
					config.setListDelimiter((char) 0);
					try (inputStream) {
						config.load(inputStream);
					}
					configMap.put(configFile, config);
				} catch (Exception e) {
					logger.error("load config error: " + e);
				}
			}
		}
		return config;
	}

	/**
	 * 获取可以改变文件实例
	 * 
	 * @return PropUtil对象
	 */
	public static PropUtil getInstance() {
		return Creater.changePropUtil;
	}

	/**
	 * 获取不可以改变文件实例
	 * 
	 * @return PropUtil对象
	 */
	public static PropUtil getUnChangeInstance() {
		return Creater.unchangePropUtil;
	}

	/**
	 * 
	 * 获取文件的属性值
	 * 
	 * @param configFile
	 *            属性文件位置
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param key
	 *            属性的key值
	 * @return 包含属性值的字符串, 没有返回null
	 */
	public static String get(String configFile, boolean isChange, String key) {
		// configFile is taken relative to the classpath root, e.g. root "/app/classes/" plus
		// "sys.properties" gives "/app/classes/sys.properties", which is also the cache key.
		configFile = root + configFile;
		PropertiesConfiguration config = loadConfig(configFile, isChange);
		try {
			// getString returns null for a missing key; the catch covers a null config.
			return config.getString(key);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 获取文件的属性值
	 * 
	 * @param classLoader
	 *            类型加载器
	 * @param configFile
	 *            文件路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param key
	 *            属性的key值
	 * @return 包含属性值的字符串, 没有返回null
	 */
	public static String get(ClassLoader classLoader, String configFile, boolean isChange, String key) {
		PropertiesConfiguration config = loadConfig(classLoader, configFile, isChange);
		try {
			return config.getString(key);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 
	 * 获取文件的属性值
	 * 
	 * @param configFile
	 *            文件路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param key
	 *            属性的key值
	 * @param defaultValue
	 *            缺省值
	 * @return 包含属性值的int值, 没有返回缺省值defaultValue
	 */
	public static int getInt(String configFile, boolean isChange, String key, int defaultValue) {
		configFile = root + configFile;
		PropertiesConfiguration config = loadConfig(configFile, isChange);
		try {
			// A missing key or a value that does not convert makes getInt throw, which returns
			// defaultValue; the float, long and boolean getters behave the same way.
			return config.getInt(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 获取文件的属性值
	 * 
	 * @param classLoader
	 *            类型加载器
	 * @param configFile
	 *            文件路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param key
	 *            属性的key值
	 * @param defaultValue
	 *            缺省值
	 * @return 包含属性值的int值, 没有返回缺省值defaultValue
	 */
	public static int getInt(ClassLoader classLoader, String configFile, boolean isChange, String key,
			int defaultValue) {
		PropertiesConfiguration config = loadConfig(classLoader, configFile, isChange);
		try {
			return config.getInt(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 
	 * 获取文件的属性值
	 * 
	 * @param configFile
	 *            文件路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param key
	 *            属性的key值
	 * @param defaultValue
	 *            缺省值
	 * @return 包含属性值的float值, 没有返回缺省值defaultValue
	 */
	public static float getFloat(String configFile, boolean isChange, String key, float defaultValue) {
		configFile = root + configFile;
		PropertiesConfiguration config = loadConfig(configFile, isChange);
		try {
			return config.getFloat(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 
	 * 获取文件的属性值
	 * 
	 * @param classLoader
	 *            类型加载器
	 * @param configFile
	 *            文件路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param key
	 *            属性的key值
	 * @param defaultValue
	 *            缺省值
	 * @return 包含属性值的float值, 没有返回缺省值defaultValue
	 */
	public static float getFloat(ClassLoader classLoader, String configFile, boolean isChange, String key,
			float defaultValue) {
		PropertiesConfiguration config = loadConfig(classLoader, configFile, isChange);
		try {
			return config.getFloat(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 
	 * 获取文件的属性值
	 * 
	 * @param configFile
	 *            文件路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param key
	 *            属性的key值
	 * @param defaultValue
	 *            缺省值
	 * @return 包含属性值的long值, 没有返回缺省值defaultValue
	 */
	public static long getLong(String configFile, boolean isChange, String key, long defaultValue) {
		configFile = root + configFile;
		PropertiesConfiguration config = loadConfig(configFile, isChange);
		try {
			return config.getLong(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 
	 * 获取文件的属性值
	 * 
	 * @param classLoader
	 *            类型加载器
	 * @param configFile
	 *            文件路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param key
	 *            属性的key值
	 * @param defaultValue
	 *            缺省值
	 * @return 包含属性值的long值, 没有返回缺省值defaultValue
	 */
	public static long getLong(ClassLoader classLoader, String configFile, boolean isChange, String key,
			long defaultValue) {
		PropertiesConfiguration config = loadConfig(classLoader, configFile, isChange);
		try {
			return config.getLong(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 
	 * 获取文件的属性值
	 * 
	 * @param configFile
	 *            文件路径
	 * @param key
	 *            属性的key值
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param defaultValue
	 *            缺省值
	 * @return 包含属性值的boolean值, 没有返回缺省值defaultValue
	 */
	public static boolean getBoolean(String configFile, boolean isChange, String key, boolean defaultValue) {
		configFile = root + configFile;
		PropertiesConfiguration config = loadConfig(configFile, isChange);
		try {
			return config.getBoolean(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 获取文件的属性值
	 * 
	 * @param classLoader
	 *            类型加载器
	 * @param configFile
	 *            文件路径
	 * @param key
	 *            属性的key值
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param defaultValue
	 *            缺省值
	 * @return 包含属性值的boolean值, 没有返回缺省值defaultValue
	 */
	public static boolean getBoolean(ClassLoader classLoader, String configFile, boolean isChange, String key, boolean defaultValue) {
		PropertiesConfiguration config = loadConfig(classLoader, configFile, isChange);
		try {
			return config.getBoolean(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 
	 * 获取文件的属性值
	 * 
	 * @param configFile
	 *            文件路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param key
	 *            属性的key值
	 * @return 包含属性值的List, 没有返回null
	 */
	public static List<?> getList(String configFile, boolean isChange, String key) {
		configFile = root + configFile;
		PropertiesConfiguration config = loadConfig(configFile, isChange);
		try {
			// With list splitting turned off, a value containing commas stays one element; several
			// elements appear only when the key is repeated in the file. A missing key gives an
			// empty list, not null.
			return config.getList(key);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 获取文件的属性值
	 * 
	 * @param classLoader
	 *            类型加载器
	 * @param configFile
	 *            文件路径
	 * @param isChange
	 *            是否允许改变 true允许 ,false不允许
	 * @param key
	 *            属性的key值
	 * @return 包含属性值的List, 没有返回null
	 */
	public static List<?> getList(ClassLoader classLoader, String configFile, boolean isChange, String key) {
		PropertiesConfiguration config = loadConfig(classLoader, configFile, isChange);
		try {
			return config.getList(key);
		} catch (Exception e) {
			return null;
		}
	}

}
