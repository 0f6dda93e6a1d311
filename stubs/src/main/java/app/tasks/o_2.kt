// Stand-in for emoji2's executor-bound loader callback (obfuscated o) (library code not served here): only the members this app calls.
package app.tasks

open class o_2(callback: g7.b_2?, executor: java.util.concurrent.ThreadPoolExecutor?)
