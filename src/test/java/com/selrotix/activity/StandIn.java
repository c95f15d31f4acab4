package com.selrotix.activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Starts the server stand-in, stubs/ApiServer.java, once on a free port and points the app at it. */
public class StandIn {

	private static String baseUrl;

	public static synchronized void start() throws Exception {
		if (baseUrl == null) {
			Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
					"stubs/ApiServer.java", "0").redirectErrorStream(true).start();
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
			baseUrl = "http://127.0.0.1:" + line.substring(line.lastIndexOf(' ') + 1);
		}
		System.setProperty("selrotix.baseUrl", baseUrl);
	}
}
