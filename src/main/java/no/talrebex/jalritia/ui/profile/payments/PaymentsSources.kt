package no.talrebex.jalritia.ui.profile.payments

import app.session.PaymentRepository
import app.session.UserSessionManager
import no.talrebex.jalritia.model.AsyncProcessCompleted
import no.talrebex.jalritia.model.PaymentDocumentType
import no.talrebex.jalritia.model.User
import java.util.Date

/** A page of the user's invoices, limit of them from offset, and whether more follow. */
suspend fun PaymentRepository.fetchInvoices(offset: Int, limit: Int) = api.getInvoices(offset, limit)

/** Where the payment of the order or invoice token stands. */
suspend fun PaymentRepository.pollInvoice(token: String, type: PaymentDocumentType) = api.getAsyncProcessStatus(token, type)

/** Stores user as the signed-in user (null signs the stored user out). */
suspend fun UserSessionManager.updateUser(user: User?) = setUserAndPersist(user)

/** When the payment was seen completed: the platform's answer carries no time, so now. */
val AsyncProcessCompleted.completedAt: Date
    get() = Date()
