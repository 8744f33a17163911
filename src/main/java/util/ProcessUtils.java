/*
 * Runs shell commands on a worker thread with a time limit, and tears processes down.
 * execWithTimeout starts a ProcessRunner, which runs the command, drains stdout and stderr on
 * daemon threads, waits for the exit code and then terminates the process. The caller joins for up
 * to the timeout and reads exitCode, where Integer.MAX_VALUE means no code yet. Teardown closes
 * the three streams, then either kills by a pid parsed from the process's toString text or calls
 * destroy.
 */
package util;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 进程启动管理
 */
public class ProcessUtils {
    /**
     * 关闭 Process 以及它的输入输出流。
     */
    public static void terminate(Process process) {
        // Kills by pid when one can be read from the process text; destroy() runs when no pid is
        // read or that path throws.
        killProcess(process);
    }

    /**
     * 关闭 Process 的三个流。
     */
    public static void closeStreams(Process process) {
        // Each stream is closed in its own try, so a failure on one does not skip the others.
        try {
            InputStream is = process.getInputStream();
            if (is != null) {
                is.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            InputStream es = process.getErrorStream();
            if (es != null) {
                es.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            OutputStream os = process.getOutputStream();
            if (os != null) {
                os.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 在新线程中执行命令，最多等待 milliseconds 毫秒。
     *
     * @return 命令的退出码；未在时限内结束或执行失败时返回 -1000
     */
    public static int execWithTimeout(final String command, final long milliseconds) {
        int exitValue = -1000;
        ProcessRunner runner = null;
        try {
            runner = new ProcessRunner(command);
            runner.start();
            // join(0) waits with no limit, and a negative value throws, which the catch absorbs
            // before the finally block runs.
            runner.join(milliseconds);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        } finally {
            // A still-unset code means the runner has not finished, so it is interrupted; that
            // makes its waitFor throw and its finally block terminate the process.
            if (ProcessRunner.getExitCode(runner) != Integer.MAX_VALUE) {
                exitValue = ProcessRunner.getExitCode(runner);
            } else {
                runner.interrupt();
            }
        }
        return exitValue;
    }

    /**
     * Takes the text between the first '=' and the first ']' and trims it, e.g.
     * "Process[pid=1234]" gives 1234; any parse failure or missing ']' gives 0.
     */
    public static int parsePid(String objectStr) {
        try {
            return Integer.parseInt(objectStr.substring(
                    objectStr.indexOf("=") + 1, objectStr.indexOf("]")).trim());
        } catch (Exception ignore) {
        }
        return 0;
    }

    /**
     * A pid of 0 means none was found, and a failed kill also falls through to destroy.
     */
    public static void killProcess(Process process) {
        int pid = parsePid(process.toString());
        try {
            if (pid != 0) {
                closeStreams(process);
                android.os.Process.killProcess(pid);
                return;
            }
        } catch (Exception ignore) {
        }
        try {
            closeStreams(process);
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 用来执行命令行
     */
    public static class ProcessRunner extends Thread {

        public final String[] commands;// 命令行

        /**
         * Integer.MAX_VALUE is the not-finished sentinel that execWithTimeout checks for.
         */
        public int exitCode = Integer.MAX_VALUE;

        public ProcessRunner(String... commands) {
            this.commands = commands;
        }

        public static int getExitCode(ProcessRunner runner) {
            return runner.exitCode;
        }

        /**
         * Reads and discards output so the child does not block on a full pipe; the daemon flag
         * keeps these readers from holding the JVM open.
         */
        private static void drain(final InputStream in) {
            Thread reader = new Thread() {
                @Override
                public void run() {
                    byte[] buffer = new byte[4096];
                    try {
                        while (in.read(buffer) != -1) {
                        }
                    } catch (Exception ignore) {
                    }
                }
            };
            reader.setDaemon(true);
            reader.start();
        }

        @Override
        public void run() {
            Process process = null;
            try {
                // A single string goes through exec(String), which splits it on whitespace;
                // several strings are passed as separate arguments unchanged.
                if (commands.length == 1)
                    process = Runtime.getRuntime().exec(commands[0]);
                else
                    process = Runtime.getRuntime().exec(commands);
                if (process != null) {
                    drain(process.getInputStream());
                    drain(process.getErrorStream());
                    exitCode = process.waitFor();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (process != null) {
                    // Runs after a normal exit too, so streams are closed and the process is torn
                    // down in every case.
                    ProcessUtils.terminate(process);
                }
            }
        }
    }
}
