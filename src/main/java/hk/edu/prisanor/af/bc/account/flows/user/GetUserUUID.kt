package hk.edu.prisanor.af.bc.account.flows.user

import net.corda.core.flows.FlowLogic
import java.util.UUID

class GetUserUUID(val username: String) : FlowLogic<UUID>() {
    override fun call(): UUID {
        TODO("Not yet implemented")
    }
}
