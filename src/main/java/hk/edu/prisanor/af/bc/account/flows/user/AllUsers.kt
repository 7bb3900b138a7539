/*
 * Lists users by reading every known account, keeping names prefixed by context().name plus a
 * slash, and returning the part after that slash.
 */
package hk.edu.prisanor.af.bc.account.flows.user

import co.paralleluniverse.fibers.Suspendable
import com.r3.corda.lib.accounts.workflows.flows.AllAccounts
import net.corda.core.flows.FlowLogic

class AllUsers : FlowLogic<List<String>>() {
  @Suspendable override fun call(): List<String> = subFlow(AllAccounts()).map { it.state.data.name }.filter { it.split("/")[0] == context().name }.map { it.split("/")[1] }
}
