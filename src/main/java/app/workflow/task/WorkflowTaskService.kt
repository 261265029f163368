/*
 * Declares Retrofit endpoints for a workflow run's tasks: one fetches the current task, two post
 * task completion with different body types. Calls return RxJava types, so no request runs until
 * subscription.
 */
package app.workflow.task

import app.apiversion.ApiVersion
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface WorkflowTaskService {

    /**
     * Wrapping the body in Response lets callers read status and headers, since non-2xx codes
     * arrive as values rather than errors.
     */
    @ApiVersion(version = "v3.5")
    @GET("workflow_runs/{workflow_run_id}/tasks/current")
    fun getCurrentTask(
        @Header("Accept-Language") acceptLanguageHeader: String,
        @Path("workflow_run_id") workflowRunId: String
    ): Single<Response<CurrentTaskResponse>>

    /**
     * Completable reports only success or error and drops any response body; completeTaskAlt posts
     * to this same path.
     */
    @ApiVersion(version = "v3.5")
    @POST("workflow_runs/{workflow_run_id}/tasks/{task_id}/complete")
    fun completeTask(
        @Path("workflow_run_id") workflowRunId: String,
        @Path("task_id") taskId: String,
        @Body completeTaskRequest: CompleteTaskRequestCustomBody
    ): Completable

    /**
     * Alternative completeTask method that submits a different request body type.
     */
    @ApiVersion(version = "v3.5")
    @POST("workflow_runs/{workflow_run_id}/tasks/{task_id}/complete")
    fun completeTaskAlt(
        @Path("workflow_run_id") workflowRunId: String,
        @Path("task_id") taskId: String,
        @Body completeTaskRequest: CompleteTaskRequest
    ): Completable
}
