// Stand-in for the Corda accounts library and a Corda node, with the example start.
package com.r3.corda.lib.accounts.workflows.flows

import hk.edu.prisanor.af.bc.account.flows.user.*
import hk.edu.prisanor.af.bc.account.states.NetworkIdentityPlane
import net.corda.core.contracts.*
import net.corda.core.crypto.*
import net.corda.core.flows.*
import net.corda.core.identity.*
import net.corda.core.internal.FlowStateMachine
import net.corda.core.node.*
import net.corda.core.node.services.*
import java.lang.reflect.Proxy

data class AccountInfo(val name: String) : ContractState {
    val identifier = UniqueIdentifier()
    override val participants = listOf<AbstractParty>()
}

class AllAccounts : FlowLogic<List<StateAndRef<AccountInfo>>>() {
    override fun call() = serviceHub.vaultService.queryBy<AccountInfo>().states
}

class CreateAccount(val name: String) : FlowLogic<StateAndRef<AccountInfo>>() {
    /**
     * Writes the account straight into this node's vault with no transaction, and unlike the
     * library's CreateAccount it does not reject a name the host already holds.
     */
    override fun call() = ourIdentity.record(AccountInfo(name))
}

class ShareAccountInfo(val account: StateAndRef<AccountInfo>, val parties: List<Party>) : FlowLogic<Unit>() {
    /**
     * Adds the same state to each party's vault directly, where the library sends the account's
     * transaction to those parties.
     */
    override fun call() = parties.forEach { vaults.getValue(it) += account }
}

val vaults = mutableMapOf<Party, MutableSet<StateAndRef<*>>>()

fun node(organisation: String) =
    Party(CordaX500Name(organisation, "London", "GB"), Crypto.generateKeyPair().public).also { vaults[it] = mutableSetOf() }

fun <T : ContractState> Party.record(state: T) =
    StateAndRef(TransactionState(state, "stub", this), StateRef(SecureHash.randomSHA256(), 0)).also { vaults.getValue(this) += it }

/** Runs [flow] at this node through one proxy. */
fun <R> Party.start(flow: FlowLogic<R>): R {
    val types = arrayOf(FlowStateMachine::class.java, ServiceHub::class.java, VaultService::class.java)
    flow.stateMachine = Proxy.newProxyInstance(javaClass.classLoader, types) { proxy, method, args ->
        when (method.name) {
            "getServiceHub", "getVaultService" -> proxy
            "getOurIdentity" -> this
            "_queryBy" -> Vault.Page(vaults.getValue(this).filter { (args[3] as Class<*>).isInstance(it.state.data) },
                listOf(), -1, Vault.StateStatus.UNCONSUMED, listOf())
            "subFlow" -> (args[0] as FlowLogic<*>).call()
            "getLogger" -> org.slf4j.helpers.NOPLogger.NOP_LOGGER
            else -> error(method.name)
        }
    } as FlowStateMachine<*>
    return flow.call()
}

/** The example: PartyA creates the users, PartyB sees them. */
fun main(args: Array<String>) {
    val a = node("PartyA")
    val b = node("PartyB")
    listOf(a, b).forEach { it.record(NetworkIdentityPlane("campus", listOf(a, b))) }
    for (username in args) {
        println("IsUserExists($username) at PartyB: ${b.start(IsUserExists(username))}")
        try { a.start(CreateUser(username)) } catch (e: UserExistsException) { println(e.message) }
        println("GetUserUUID($username) at PartyB: ${b.start(GetUserUUID(username))}")
    }
    println("AllUsers at PartyB: ${b.start(AllUsers())}")
}
