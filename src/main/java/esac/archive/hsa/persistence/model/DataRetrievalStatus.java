/*
 * Maps one row of hsa.data_retrieval_status as a JPA entity that pairs a sequence-generated key
 * with a free-text status column. The annotations sit on the getters, so the provider loads and
 * saves through these accessors.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of hsa.data_retrieval_status. A data retrieval status, looked up by its name.
 */
@Entity
@Table(name="data_retrieval_status",
    schema="hsa"
)
public class DataRetrievalStatus implements Serializable {

    private Integer dataRetrievalStatusOid;
    private String status;

    public DataRetrievalStatus() {
    }

    /**
     * The key is null on a new instance until persisting takes the next value from the named
     * sequence; the column is declared unique and not null.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.data_retrieval_status_data_retrieval_status_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="data_retrieval_status_oid", unique=true, nullable=false)
    public Integer getDataRetrievalStatusOid() {
        return this.dataRetrievalStatusOid;
    }

    public void setDataRetrievalStatusOid(Integer dataRetrievalStatusOid) {
        this.dataRetrievalStatusOid = dataRetrievalStatusOid;
    }

    /**
     * No length or nullability is declared here, so any limit on the status text comes from the
     * database column.
     */
    @Column(name="status")
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
